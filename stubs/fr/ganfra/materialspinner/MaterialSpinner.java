// Stand-in for fr.ganfra.materialspinner.MaterialSpinner: an AppCompatSpinner whose hint occupies raw position 0
// (adapter item k sits at position k+1), plus an error state.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;
    private CharSequence error;
    private SpinnerAdapter innerAdapter;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        innerAdapter = adapter;
        if (hint != null && adapter != null) {
            super.setAdapter(new HintAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * Sets the hint shown on raw position 0; the adapter's items move one position down.
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (innerAdapter != null) {
            setAdapter(innerAdapter);
        }
    }

    public void setError(CharSequence error) {
        this.error = error;
        invalidate();
    }

    public CharSequence getError() {
        return error;
    }

    /** Wraps the caller's adapter so that position 0 is the hint row. */
    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : inner.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(inner.getCount() > 0 ? inner.getView(0, convertView, parent) : null,
                        android.R.layout.simple_spinner_item, parent);
            }
            return inner.getView(position - 1, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(inner.getCount() > 0 ? inner.getDropDownView(0, convertView, parent) : null,
                        android.R.layout.simple_spinner_dropdown_item, parent);
            }
            return inner.getDropDownView(position - 1, convertView, parent);
        }

        /**
         * The hint row reuses the look of the first item's view (a Spinner allows one view type) with the hint as
         * its text; without items a plain spinner row is inflated.
         */
        private View hintView(View itemView, int fallbackLayout, ViewGroup parent) {
            View view = itemView != null ? itemView
                    : LayoutInflater.from(parent.getContext()).inflate(fallbackLayout, parent, false);
            if (view instanceof TextView) {
                ((TextView) view).setText(hint);
            }
            return view;
        }
    }
}

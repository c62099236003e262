// Stand-in for com.basgeekball.awesomevalidation.AwesomeValidation: rules of (view id, pattern, message);
// validate() checks EditText text or a spinner's selected item text against the whole pattern and shows errors.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {

    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgResId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgResId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgResId) {
        rules.add(new Rule(activity, viewId, pattern, errMsgResId));
    }

    /**
     * Checks every rule, shows the message on each failing view and clears it on each passing one.
     * Returns true only if all rules pass.
     */
    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            View view = rule.view();
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (rule.pattern.matcher(editText.getText().toString()).matches()) {
                    editText.setError(null);
                } else {
                    editText.setError(rule.message());
                    valid = false;
                }
            } else if (view instanceof AdapterView) {
                Object selected = ((AdapterView<?>) view).getSelectedItem();
                String text = selected == null ? "" : selected.toString();
                boolean ok = rule.pattern.matcher(text).matches();
                if (view instanceof MaterialSpinner) {
                    ((MaterialSpinner) view).setError(ok ? null : rule.message());
                }
                if (!ok) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    private static final class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errMsgResId;
        View view;

        Rule(Activity activity, int viewId, Pattern pattern, int errMsgResId) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errMsgResId = errMsgResId;
            this.view = activity.findViewById(viewId);
        }

        /** The view found when the rule was added, or looked up now if it was not in the window then. */
        View view() {
            if (view == null) {
                view = activity.findViewById(viewId);
            }
            return view;
        }

        String message() {
            return activity.getString(errMsgResId);
        }
    }
}

/*
 * Feeds an autocomplete search box with Business rows, each drawn from item_map_search with image,
 * name, food kind plus distance, and price range on alternating backgrounds. The adapter shows the
 * branchs list, and the filter matches typed text against names in tempBranch, ignoring case. When
 * a search has matches, the filter swaps them into branchs. Because notifyDataSetChanged rebuilds
 * tempBranch and suggestions from branchs, publishResults saves tempBranch before swapping and
 * restores it afterwards.
 */
package com.mx.calvafen.ui.maps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.calvafen.R;
import com.mx.calvafen.component.ImageLoader;
import com.mx.calvafen.model.bean.Business;

import java.util.ArrayList;

public class BranchAdapter extends ArrayAdapter<Business> {

    /**
     * branchs is the very list handed to the superclass, so the adapter's clear and add change it;
     * tempBranch is the filter's search source; the filter's local list named suggestions shadows
     * the field of that name.
     */
    ArrayList<Business> branchs,tempBranch,suggestions;

    public BranchAdapter(Context context, ArrayList<Business> resource) {
        // simple_list_item_1 only satisfies the superclass, since getView inflates its own row
        // layout.
        super(context,android.R.layout.simple_list_item_1, resource);
        branchs = resource;
        // These are copies, so clearing the shown list does not empty the search source.
        tempBranch = new ArrayList<>(resource);
        suggestions = new ArrayList<>(resource);
    }

    /**
     * add() triggers this too, so both copies are rebuilt from whatever list is currently shown.
     * publishResults puts the search source back after showing its matches.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        tempBranch = new ArrayList<>(branchs);
        suggestions = new ArrayList<>(branchs);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The position indexes the list currently shown, which after a search holds only the
        // matches.
        Business branch=getItem(position);
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_map_search,parent,false);
        }
        ImageView mapImage=convertView.findViewById(R.id.imageMap);
        TextView mapName=convertView.findViewById(R.id.mapNameBusiness);
        TextView mapKm=convertView.findViewById(R.id.mapKmsBusiness);
        TextView mapPrice=convertView.findViewById(R.id.mapPriceBusiness);

        ImageLoader.load(getContext(), branch.getImage(), mapImage);
        // Lays black at alpha 60 of 255 over the image to dim it.
        mapImage.setColorFilter(Color.argb(60,0,0,0));

        String kms = branch.getKindFood();

        // A missing distance adds nothing, and no separator is put between food kind and distance,
        // so "Tacos" and "2 km" show as "Tacos2 km".
        String distance = branch.getDistance()!=null?branch.getDistance():"";

        mapName.setText(branch.getName());
        mapKm.setText(kms + distance);
        mapPrice.setText(branch.getPriceRange());

        // Rows 0, 2, 4 take R.color.odd and rows 1, 3 take R.color.even.
        if(position%2 == 0){
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.odd));
        }else{
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.even));
        }

        return convertView;
    }

    Filter myFilter=new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Picking a row writes the business name back into the search box.
            return ((Business)resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased, so the constraint "sa a" matches the name "Casa Azul"; a
            // null constraint returns empty results with count 0.
            if(constraint!=null){
                // Each pass collects into its own list, so the list being published on the main
                // thread is never cleared or replaced under it.
                ArrayList<Business> suggestions = new ArrayList<>();
                for(Business branch:tempBranch){
                    if(branch.getName().toLowerCase().contains(constraint.toString().toLowerCase())){
                        suggestions.add(branch);
                    }
                }
                FilterResults filterResults=new FilterResults();
                filterResults.values=suggestions;
                filterResults.count=suggestions.size();
                return filterResults;
            }else{
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<Business>listBranch=(ArrayList<Business>)results.values;
            // A count of 0 leaves the shown rows as they were, so text with no match keeps the
            // previous list.
            if(results!=null && results.count>0){
                // Showing the matches rebuilds tempBranch from them, so the full source is kept.
                ArrayList<Business> source = tempBranch;
                clear();
                for(Business branch:listBranch){
                    add(branch);
                    notifyDataSetChanged();
                }
                // The next search scans the list as it was before this filter ran, not just the
                // matches now shown.
                tempBranch = source;
            }
        }
    };

    @Override
    public Filter getFilter() {
        // The autocomplete view gets the same Filter instance every time.
        return myFilter;
    }
}

/*
 * Shows each loaded company's title and name in a row and opens a screen for the tapped company,
 * chosen by its title. Rows come from company_item_layout, and the list passed to the constructor
 * is the one the adapter reads. Titles "LESCO" and "K-ELECTRIC" open BillViewActivity with an
 * empty reference number. The other eight listed titles open BillFormActivity with only the
 * company extra. Any other title matches no case, so tapping that row does nothing.
 */
package com.mirivo.wapdabillchecker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivo.wapdabillchecker.R;
import com.mirivo.wapdabillchecker.activity.BillFormActivity;
import com.mirivo.wapdabillchecker.activity.BillViewActivity;
import com.mirivo.wapdabillchecker.responce_model.CompaniesMetaData;

import java.util.List;

public class ElectricityCompanyAdapter extends RecyclerView.Adapter<ElectricityCompanyAdapter.ElectricCompainesListViewHolder> {

    /**
     * Backing data for every row, read by position in binding, counting and clicks.
     */
    private List<CompaniesMetaData> ElectricCompainesList;
    /**
     * Context that starts the activity when a row is tapped.
     */
    private Context context;

    public ElectricityCompanyAdapter(Context context, List<CompaniesMetaData> mElectricCompainesList) {
        this.ElectricCompainesList = mElectricCompainesList;
        this.context = context;
    }

    @NonNull
    @Override
    public ElectricityCompanyAdapter.ElectricCompainesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params apply, but attachToRoot is false because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_item_layout, parent, false);
        return new ElectricCompainesListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ElectricCompainesListViewHolder holder, int position) {
        holder.ECTitle.setText(ElectricCompainesList.get(position).getTitle());
        holder.ECName.setText(String.valueOf(ElectricCompainesList.get(position).getName()));
        // The listener reads the holder's position when the tap happens instead of capturing the
        // bound position. A row that moved since binding still opens the right company.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Open the screen for the clicked company
                int pos = holder.getAdapterPosition();
                // Matching is an exact, case-sensitive string comparison, so "lesco" or a title
                // with spaces around it opens nothing.
                switch (ElectricCompainesList.get(pos).getTitle()) {
                    case "LESCO":
                        Intent lescointent = new Intent(context,BillViewActivity.class);
                        lescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        // This branch sends an empty reference number along with the company,
                        // while the form-bound branches send no reference extra at all.
                        lescointent.putExtra("reference_no","");
                        context.startActivity(lescointent);
                        break;
                    case "HESCO":
                        Intent hescointent = new Intent(context,BillFormActivity.class);
                        hescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(hescointent);
                        break;
                    case "IESCO":
                        Intent iescointent = new Intent(context,BillFormActivity.class);
                        iescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(iescointent);
                        break;
                    case "MEPCO":
                        Intent mepcointent = new Intent(context,BillFormActivity.class);
                        mepcointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(mepcointent);
                        break;
                    case "GEPCO":
                        Intent gepcointent = new Intent(context,BillFormActivity.class);
                        gepcointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(gepcointent);
                        break;
                    case "FESCO":
                        Intent fescointent = new Intent(context,BillFormActivity.class);
                        fescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(fescointent);
                        break;
                    case "K-ELECTRIC":
                        // The same as the "LESCO" branch: this case goes straight to the bill view
                        // with an empty reference instead of to the form.
                        Intent kelectricintent = new Intent(context,BillViewActivity.class);
                        kelectricintent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        kelectricintent.putExtra("reference_no","");
                        context.startActivity(kelectricintent);
                        break;
                    case "PESCO":
                        Intent pescointent = new Intent(context,BillFormActivity.class);
                        pescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(pescointent);
                        break;
                    case "QESCO":
                        Intent qescointent = new Intent(context,BillFormActivity.class);
                        qescointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(qescointent);
                        break;
                    case "SEPCO":
                        Intent sepcointent = new Intent(context,BillFormActivity.class);
                        sepcointent.putExtra("company",ElectricCompainesList.get(pos).getTitle());
                        context.startActivity(sepcointent);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows no rows.
        return ElectricCompainesList.size();
    }

    /**
     * Looks up the two text views once per inflated row, so rebinding only sets text.
     */
    public static class ElectricCompainesListViewHolder extends RecyclerView.ViewHolder {
        TextView ECTitle;
        TextView ECName;
        public ElectricCompainesListViewHolder(View itemView) {
            super(itemView);
            ECTitle = itemView.findViewById(R.id.ECTitle);
            ECName = itemView.findViewById(R.id.ECName);

        }
    }
}

/*
 * Each row shows a reference number followed by its company in parentheses. A tap passes both
 * values to BillViewActivity. A long press deletes from the database by reference number, then
 * removes the same entry from the in-memory list. The list and the database are kept apart and
 * synced only by this handler, so the list must already reflect the stored rows when it is handed
 * in.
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
import com.mirivo.wapdabillchecker.activity.BillViewActivity;
import com.mirivo.wapdabillchecker.database.BillRefDbHelper;
import com.mirivo.wapdabillchecker.responce_model.BillRefData;

import java.util.List;

/**
 * Lists saved bill references, reopens the matching bill on tap and forgets it on long press.
 */
public class RecentBillFormAdapter extends RecyclerView.Adapter<RecentBillFormAdapter.RecentBillListViewHolder> {

    /**
     * The caller's list itself is stored, so a long press removes entries from that same list.
     */
    private List<BillRefData> RecentBillList;
    private Context context;

    public RecentBillFormAdapter(Context context,List<BillRefData> mRecentBillList){
        this.RecentBillList = mRecentBillList;
        this.context = context;
    }

    public static class RecentBillListViewHolder extends RecyclerView.ViewHolder{
        TextView recentBillRef;

        public RecentBillListViewHolder(View itemView){
            super(itemView);
            recentBillRef = itemView.findViewById(R.id.recentBillRef);
        }
    }
    @NonNull
    @Override
    public RecentBillListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_billform_layout, parent, false);
        return new RecentBillListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecentBillListViewHolder holder, int position) {
        // The six spaces separate the two parts, so reference "123" with company "LESCO" shows as
        // "123      (LESCO)".
        holder.recentBillRef.setText(RecentBillList.get(position).getBillRefNo()+"      ("+RecentBillList.get(position).getBillCompany()+")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the bill for the clicked reference
                int pos = holder.getAdapterPosition();
                Intent intent = new Intent(context,BillViewActivity.class);
                intent.putExtra("reference_no",RecentBillList.get(pos).getBillRefNo());
                intent.putExtra("company",RecentBillList.get(pos).getBillCompany());
                context.startActivity(intent);
            }
        });
        // The position is read at press time so it stays correct after earlier rows were removed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Forget the long-pressed reference and take its row off the list
                int pos = holder.getAdapterPosition();
                // Deletion matches on reference number alone, so every stored row with that number
                // goes, even under another company. Only this one row leaves the list.
                new BillRefDbHelper(context).deleteRecentReferenceDB(RecentBillList.get(pos).getBillRefNo());
                RecentBillList.remove(pos);
                // The list must shrink before this call, so the adapter's count already matches
                // when RecyclerView shifts the later rows up by one.
                notifyItemRemoved(pos);
                // Returning true consumes the long press, so the click listener does not also open
                // the bill.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return RecentBillList.size();
    }
}

/*
 * Shows RecordBook entries in a RecyclerView, where each item is a cover image loaded with Glide
 * plus the book name. The adapter keeps the list it is given, so the owner changes that list and
 * then notifies the adapter. Taps on a cover go to an optional OnClickListener together with the
 * item position.
 */
package com.cydeto.schoolyard.ui.function.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.RecordBook;

import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {

    private Context context;
    private List<RecordBook> books;
    private LayoutInflater inflater;
    private OnClickListener clickListener;

    public BookListAdapter(Context context, List<RecordBook> books) {
        this.context = context;
        // The list reference is stored, not copied, and getItemCount and onBindViewHolder read it
        // directly.
        this.books = books;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(inflater.inflate(R.layout.item_record_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        RecordBook book = books.get(position);
        Glide.with(context).load(book.cover).into(holder.iv_cover);
        holder.tv_book_name.setText(book.bookName);

        //        到该书的播放页面
        holder.iv_cover.setOnClickListener(v -> {
            // The listener is looked up when the tap happens, so setClickListener works whether it
            // is called before or after binding. With no listener set, taps do nothing.
            if (clickListener != null) {
                clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        /**
         * i is the adapter position the item was bound at.
         */
        void onClick(View view, int i);
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_book_name)
        TextView tv_book_name;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

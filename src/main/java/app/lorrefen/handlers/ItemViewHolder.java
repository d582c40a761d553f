/*
 * RecyclerView row holder with a container and an avatar image; the constructor leaves both fields
 * null, so the adapter must assign them.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public ConstraintLayout container;

   public ImageView avatar;

   public ItemViewHolder(View view) {
      super(view);
   }
}

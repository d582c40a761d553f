package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder extends P1.g0_2 {
   public ConstraintLayout container;

   public ImageView avatar;

   public ItemViewHolder(View view) {
      super(view);
   }
}

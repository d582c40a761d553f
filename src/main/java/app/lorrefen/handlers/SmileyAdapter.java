/*
 * Array adapter with two row types chosen by constructor. The Context constructor sets mode 0 and
 * shows each item as an animated GIF from the app's smily asset folder with a tap handler; the
 * MainActivity constructor sets mode 1 and shows each item as a row whose "¦"-separated fields
 * give a number, a top image url and the data for chat and price actions. Both paths reuse the
 * recycled row view when one is given and inflate only when it is null.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class SmileyAdapter extends ArrayAdapter {

    public final int mode;
    public final Context context;
    public final String[] items;

    public SmileyAdapter(Context context, String[] strArr) {
        super(context, R.layout.cell_smiley, strArr);
        this.mode = 0;
        this.context = context;
        this.items = strArr;
    }

    /**
     * Java picks this constructor whenever the argument's static type is MainActivity, so the same
     * activity typed as Context gets mode 0 instead.
     */
    public SmileyAdapter(MainActivity mainActivity, String[] strArr) {
        super(mainActivity, R.layout.row_story_aghsam, strArr);
        this.mode = 1;
        this.context = mainActivity;
        this.items = strArr;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                View view2 = view;
                if (view2 == null) {
                    view2 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_smiley, null);
                }
                ImageView img = view2.findViewById(R.id.imageView_smiles);
                final String fileName = this.items[i];
                // The path is built from the asset folder prefix and the item's file name, loaded
                // as a GIF, and withPlaceholder is given R.drawable.waitnew for the time before it
                // appears.
                String filePath = StringUtils.concat("file:///android_asset/smily/", fileName);
                ((RequestBuilder) StringUtils.withPlaceholder(Glide.with(this.context).asGif().load(filePath), R.drawable.waitnew)).into(img);
                // A new listener is set on every bind, replacing the one left from the item this
                // recycled row showed before.
                img.setOnClickListener(new MicClickListener(fileName, 0));
                return view2;
            default:
                View view22 = view;
                // Mode 1 is set only by the MainActivity constructor, so context is a MainActivity
                // on this path.
                MainActivity mainActivity = (MainActivity) this.context;
                if (view22 == null) {
                    view22 = ((LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_story_aghsam, null);
                }
                TextView txt_num = view22.findViewById(R.id.textView_num);
                TextView txt_name = view22.findViewById(R.id.textView_name);
                ImageView imageTop = view22.findViewById(R.id.imageViewTop);
                ImageView imagePrice = view22.findViewById(R.id.imageView_price);
                ImageView imageChat = view22.findViewById(R.id.imageView_chat);
                // Visibility is set only to GONE here, for userRole "g"; for other roles the icons
                // keep the visibility they already have.
                if (MainActivity.userRole.equals("g")) {
                    imagePrice.setVisibility(View.GONE);
                    imageChat.setVisibility(View.GONE);
                }
                String line = this.items[i];
                // An empty line clears a recycled row's old text, image and listeners. A non-empty
                // line needs at least four "¦" fields, because indexes 1 and 3 are read.
                if (line.length() > 0) {
                    String[] strArr = StringUtils.splitFields(line, 1, 0, "¦", -1);
                    String imgUrl = strArr[3];
                    txt_num.setText(strArr[1]);
                    // txt_name is always cleared; only the number and the top image come from the
                    // fields.
                    txt_name.setText("");
                    // DiskCacheStrategy.NONE keeps Glide from writing or reading this image in its
                    // disk cache, so each bind fetches it again.
                    Glide.with((Context) mainActivity).load(imgUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageTop);
                    // The same split array goes to both listeners, with mode 4 for the chat icon
                    // and mode 5 for the price icon.
                    imageChat.setOnClickListener(new ChatActionClickListener(strArr, 4));
                    imagePrice.setOnClickListener(new ChatActionClickListener(strArr, 5));
                } else {
                    txt_num.setText("");
                    // Clearing cancels any load still pending for imageTop, so an image requested
                    // for the row's earlier item cannot appear after the reset.
                    Glide.with((Context) mainActivity).clear(imageTop);
                    imageChat.setOnClickListener(null);
                    imagePrice.setOnClickListener(null);
                }
                return view22;
        }
    }
}

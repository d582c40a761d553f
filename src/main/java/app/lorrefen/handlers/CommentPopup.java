/*
 * Builds the comment popup view from R.layout.comment and wires its back, send, delete, like and
 * like-state controls to shared listener classes, each given its views and a mode number. The
 * inflated root is kept in the public rootView. ConfirmActionListener later reads it through
 * MainActivity.commentPopup to get the comment's user name and id text, so that popup must be
 * built with the activity constructor before such a dialog fires.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public class CommentPopup {

    public View rootView;

    public CommentPopup(MainActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout attributes are not applied until a
        // container adds the view.
        rootView = inflater.inflate(R.layout.comment, null);

        ImageView backBtn = rootView.findViewById(R.id.backCm);
        ImageView deleteBtn = rootView.findViewById(R.id.delCm);
        EditText commentInput = rootView.findViewById(R.id.txtc010top);
        Button sendBtn = rootView.findViewById(R.id.runCmnt);
        TextView commentUserId = rootView.findViewById(R.id.tvlikesname);
        TextView commentUserName = rootView.findViewById(R.id.tvCarUserName);
        TextView commentId = rootView.findViewById(R.id.comment_id);
        ImageView likeBtn = rootView.findViewById(R.id.likex);
        ImageView likeState = rootView.findViewById(R.id.wLikeX);
        RelativeLayout actionsBox = rootView.findViewById(R.id.likesdel);
        TextView postIdView = rootView.findViewById(R.id.IdtPost);
        // Set listeners
        likeBtn.setOnClickListener(new ButtonClickListener(actionsBox,likeState,postIdView,6));
        // VisibilityClickListener with mode 2 takes its default branch, so tapping the like-state
        // icon hides actionsBox.
        likeState.setOnClickListener(new VisibilityClickListener(actionsBox,2));

        backBtn.setOnClickListener(new MicClickListener2(4));
        sendBtn.setOnClickListener(new ButtonClickListener(commentInput,commentUserName,commentUserId,7));
        deleteBtn.setOnClickListener(new ButtonClickListener(commentUserName,commentUserId,deleteBtn,8));
    }



    /**
     * Leaves rootView null, so getView returns null for a popup built this way.
     */
    public CommentPopup() {
    }

    // Get root view.
    public View getView() {
        return rootView;
    }
}

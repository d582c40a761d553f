/*
 * Drives a four-option plan picker and its purchase button. Actions 0 to 3 each highlight one of
 * four layouts, write the total to purchasePriceTotal and record the plan in the activity's
 * selectedPlan; any other action submits. Submitting resets the picker and hides the purchase
 * panel. It then builds a PayFrmStore message from the current user, the item type, name and base
 * price, and the last selected plan. selectedPlan is the only state that carries a plan click over
 * to the later submit.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;
import util.MessageBuilder;

public final class PlanSelectListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final RelativeLayout layoutFour;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutThree;
    public final RelativeLayout layoutTwo;

    public PlanSelectListener(MainActivity mainActivity, RelativeLayout first, RelativeLayout second, RelativeLayout third, RelativeLayout fourth, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.layoutOne = first;
        this.layoutTwo = second;
        this.layoutThree = third;
        this.layoutFour = fourth;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout fourth = this.layoutFour;
        RelativeLayout third = this.layoutThree;
        RelativeLayout second = this.layoutTwo;
        RelativeLayout first = this.layoutOne;
        MainActivity mainActivity = this.activity;
        // the chosen plan gets the highlighted background, the total is the base price times the plan factor
        switch (this.action) {
            case 0:
                first.setBackgroundResource(R.drawable.plan_bg_selected);
                second.setBackgroundResource(R.drawable.plan_bg_normal);
                third.setBackgroundResource(R.drawable.plan_bg_normal);
                fourth.setBackgroundResource(R.drawable.plan_bg_normal);
                // Plan 1 copies the base price text unchanged without parsing, so it works even
                // when the text is not a number.
                MainActivity.purchasePriceTotal.setText(MainActivity.purchasePrice.getText().toString());
                mainActivity.selectedPlan = "1";
                return;
            case 1:
                first.setBackgroundResource(R.drawable.plan_bg_normal);
                second.setBackgroundResource(R.drawable.plan_bg_selected);
                third.setBackgroundResource(R.drawable.plan_bg_normal);
                fourth.setBackgroundResource(R.drawable.plan_bg_normal);
                // The other plans parse the base price with Integer.parseInt, which throws
                // NumberFormatException unless the text is a plain integer; with "10" this plan
                // shows "30".
                MainActivity.purchasePriceTotal.setText(Integer.toString(Integer.parseInt(MainActivity.purchasePrice.getText().toString()) * 3));
                mainActivity.selectedPlan = "3";
                return;
            case 2:
                first.setBackgroundResource(R.drawable.plan_bg_normal);
                second.setBackgroundResource(R.drawable.plan_bg_normal);
                third.setBackgroundResource(R.drawable.plan_bg_selected);
                fourth.setBackgroundResource(R.drawable.plan_bg_normal);
                // For example, base "10" gives "70" and selectedPlan "7"; in each plan case the
                // stored string equals the multiplier used.
                MainActivity.purchasePriceTotal.setText(Integer.toString(Integer.parseInt(MainActivity.purchasePrice.getText().toString()) * 7));
                mainActivity.selectedPlan = "7";
                return;
            case 3:
                first.setBackgroundResource(R.drawable.plan_bg_normal);
                second.setBackgroundResource(R.drawable.plan_bg_normal);
                third.setBackgroundResource(R.drawable.plan_bg_normal);
                fourth.setBackgroundResource(R.drawable.plan_bg_selected);
                MainActivity.purchasePriceTotal.setText(Integer.toString(Integer.parseInt(MainActivity.purchasePrice.getText().toString()) * 15));
                mainActivity.selectedPlan = "15";
                return;
            default:
                // Submitting resets the highlight to the first plan and hides the purchase panel (8 is
                // View.GONE).
                first.setBackgroundResource(R.drawable.plan_bg_selected);
                second.setBackgroundResource(R.drawable.plan_bg_normal);
                third.setBackgroundResource(R.drawable.plan_bg_normal);
                fourth.setBackgroundResource(R.drawable.plan_bg_normal);
                // The panel is hidden before the message is built, so it stays closed even if
                // building the message throws.
                MainActivity.purchasePanel.setVisibility(View.GONE);
                MainActivity.purchasePrice.getText().toString();
                String itemText = MainActivity.purchaseItemName.getText().toString();
                // The message carries the base price, not the computed total; the plan travels as
                // its own field.
                String priceText = MainActivity.purchasePrice.getText().toString();
                StringBuilder message = new StringBuilder("PayFrmStore~");
                message.append(MainActivity.userId);
                message.append("~");
                message.append((Object) MainActivity.purchaseItemType.getText());
                message.append("~");
                // Field order is
                // PayFrmStore~userId~itemType~userPassword~itemText~priceText~selectedPlan~,
                // provided the helpers append their arguments in the order given.
                MessageBuilder.appendAll(message, MainActivity.userPassword, "~", itemText, "~");
                StringUtils.appendAndSend(message.append(priceText).append("~"), mainActivity.selectedPlan, "~");
                return;
        }
    }
}

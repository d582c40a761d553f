package app.lorrefen.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.lightt.lorrefen2.MainActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Every adapter item must be a GiftItem or the cast throws. Clearing the selection
        // leaves spinnerText unchanged.
        GiftItem item = (GiftItem) adapterView.getItemAtPosition(i);
        MainActivity.spinnerText.setText(item.text);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}

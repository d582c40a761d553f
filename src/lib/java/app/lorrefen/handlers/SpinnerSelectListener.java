/*
 * Item-selected listener that, for a PopupListWindow target, un-hides the drop-down list's
 * selection whenever a real position is chosen. Every mode takes the same branch, and
 * onNothingSelected does nothing.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.AdapterView;

import popup.DropDownList;
import popup.PopupListWindow;

/**
 * Mode 0 writes the chosen item's text into slot 0 of a String array. Any other mode re-shows the
 * selection in a popup's drop-down list.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;

    public final Object target;

    public SpinnerSelectListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void onSelectionIgnored(AdapterView parent) {
    }

    private void onNothingIgnored(AdapterView parent) {
    }
    
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
    	 switch(mode) {
    	 default:
    	      // -1 is AdapterView.INVALID_POSITION, which leaves the list selection as it was.
    	      if (position != -1) {
    	        // The cast happens only for a valid position, so a mismatched target fails on the
    	        // first real selection. When the drop-down list is null, the call is skipped.
    	        DropDownList dropDownList = ((PopupListWindow) target).dropDownList;
    	        if (dropDownList != null)
    	          dropDownList.setListSelectionHidden(false); 
    	      } 
    	 }
    	}
    	 

	public void onNothingSelected(AdapterView parent) {
	    switch (this.mode) {
	      default:
	        return;
	    }
	  }
    
}

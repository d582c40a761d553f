/*
 * Turns page selections in a ViewPager into server requests that name the page's category,
 * followed by MainActivity.roomId and ~. Positions 0 to 4 map to Ground, Frame, LogEffct,
 * TextBubble and Ribbon. Mode 0 adds My to the command prefix (for example GtMyFrame~), and every
 * other mode uses the plain form (GtFrame~). Positions above 4 send nothing. Scroll callbacks are
 * ignored.
 */
package app.lorrefen.handlers;

import androidx.viewpager.widget.ViewPager;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class ItemSelectListener implements ViewPager.OnPageChangeListener {
    public final int mode;

    public ItemSelectListener(int mode) {
        this.mode = mode;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    	
    }
    
    @Override
    public void onPageSelected(int position) {
    	// Mode 0 sends the GtMy... commands; every other mode falls to default.
    	switch (mode) {
        case 0:
        	// The nested tests map position 0 to Ground, 1 to Frame, 2 to LogEffct, 3 to
        	// TextBubble and 4 to Ribbon.
        	if (position != 0) {
        		if (position != 1) {
        			if (position != 2) {
        				if (position != 3) {
        					// A position of 5 or more matches no test and sends nothing.
        					if (position == 4) {
        						StringBuilder sb = new StringBuilder();
        						sb.append("GtMyRibbon~");
        						StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
        					} 
        				} else {
        					StringBuilder sb = new StringBuilder();
        					sb.append("GtMyTextBubble~");
        					StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
        				} 
        			} else {
        				StringBuilder sb = new StringBuilder();
        				sb.append("GtMyLogEffct~");
        				StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
        			} 
        		} else {
        			StringBuilder sb = new StringBuilder();
        			sb.append("GtMyFrame~");
        			StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
        		} 
        	} else {
        		StringBuilder sb = new StringBuilder();
        		sb.append("GtMyGround~");
        		StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
        	} 
        	return;
    	// Same position mapping as mode 0, without My in the command.
    	default:
            if (position != 0) {
              if (position != 1) {
                if (position != 2) {
                  if (position != 3) {
                    if (position == 4) {
                      StringBuilder sb = new StringBuilder();
                      sb.append("GtRibbon~");
                      StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
                    } 
                  } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("GtTextBubble~");
                    StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
                  } 
                } else {
                  StringBuilder sb = new StringBuilder();
                  sb.append("GtLogEffct~");
                  StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
                } 
              } else {
                StringBuilder sb = new StringBuilder();
                sb.append("GtFrame~");
                StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
              } 
            } else {
              StringBuilder sb = new StringBuilder();
              sb.append("GtGround~");
              StringUtils.appendAndSend(sb, MainActivity.roomId, "~");
            } 
            
    	}        
      }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	
    }
    
  }

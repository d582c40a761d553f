/*
 * Runnable posted by the item click listeners with a one-second delay, sending one text command
 * built from the current user or room and a field of the clicked entry. Mode 0 sends a '024' room
 * command with the room id and args[1] through StringUtils.sendRoomCommand. Every other mode,
 * including the default, sends 'CheackUserLike~' with the user id and args[0] through
 * StringUtils.appendAndSend. The listeners in this package pass modes 1, 3, 4, 5 and 7.
 */
package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class LikeCheckTask implements Runnable {

    public final int mode ;
    /**
     * In every shown caller these are the split fields of the clicked list entry; mode 0 needs at
     * least two entries, the other modes one.
     */
    public final String[] args;

    public LikeCheckTask(String[] args, int mode) {
        this.mode = mode;
        this.args = args;

    }
    @Override
    public void run(){
        switch (mode) {
            case 0:
                // Command '024' is followed directly by the room id with no '~' between them, then
                // '~' and args[1] with a closing '~'.
                StringUtils.sendRoomCommand(new StringBuilder().append("024").append(MainActivity.roomId).append('~'), this.args[1], "~");
                return;
            case 1:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 2:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 3:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 4:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 5:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 6:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            default:
                StringUtils.appendAndSend(new StringBuilder().append("CheackUserLike~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
        }
    }
}

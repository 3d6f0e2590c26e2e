package video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * Auto play of a video list: of the rows in the visible range, the first whose player lies wholly
 * inside the play band (between the top and bottom bars, in screen pixels) is started.
 */
public class VideoPositionHelper {
    private final int playerId;
    private final int bandTop;
    private final int bandBottom;
    private int firstVisible;
    private int lastVisible;
    private XYVideoPlayer currentPlayer;

    public VideoPositionHelper(int playerId, int bandTop, int bandBottom) {
        this.playerId = playerId;
        this.bandTop = bandTop;
        this.bandBottom = bandBottom;
    }

    /** The adapter positions [first, last) that playVisible looks at. */
    public void setVisibleRange(int first, int last) {
        firstVisible = first;
        lastVisible = last;
    }

    /** The player of the row at the adapter position, or null while that row is not laid out. */
    public XYVideoPlayer findPlayer(RecyclerView recyclerView, int position, int playerId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        View view = holder.itemView.findViewById(playerId);
        return view instanceof XYVideoPlayer ? (XYVideoPlayer) view : null;
    }

    /** The player that plays now. */
    public void attachPlayer(XYVideoPlayer player) {
        currentPlayer = player;
    }

    /** Starts the player at the position unless it is the one already playing. */
    public void playAt(RecyclerView recyclerView, int position) {
        XYVideoPlayer player = findPlayer(recyclerView, position, playerId);
        if (player == null) {
            return;
        }
        if (player != currentPlayer || !isPlaying(player)) {
            currentPlayer = player;
            player.startPlayLogic();
        }
    }

    /** Plays the first row of the visible range whose player is wholly inside the play band. */
    public void playVisible(RecyclerView recyclerView) {
        for (int position = firstVisible; position < lastVisible; position++) {
            XYVideoPlayer player = findPlayer(recyclerView, position, playerId);
            if (player != null && inBand(player)) {
                playAt(recyclerView, position);
                return;
            }
        }
    }

    /**
     * On the list coming to rest, plays the visible video; answers whether the list rests at its
     * end, where the next page should load.
     */
    public boolean handleScrollState(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        playVisible(recyclerView);
        return !recyclerView.canScrollVertically(1);
    }

    private boolean inBand(View player) {
        Rect rect = new Rect();
        if (!player.getGlobalVisibleRect(rect)) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        return location[1] >= bandTop && location[1] + player.getHeight() <= bandBottom;
    }

    private static boolean isPlaying(XYVideoPlayer player) {
        int state = player.getCurrentPlayer().getCurrentState();
        return state == 1 || state == 2 || state == 3;
    }
}

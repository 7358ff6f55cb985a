/*
 * Looks up the views of a custom mode banner page once: each setting has a text view and a
 * SeekBar, and there are use and detail buttons. The fields stay public so binding code can set
 * values and listeners directly.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;

/**
 * Page of the mode banner for a custom mode: speed, intensity and time with their bars, plus the
 * use and detail buttons.
 */
public class CustomBannerHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView timeView;
    public SeekBar timeBar;
    public TextView speedView;
    public SeekBar speedBar;
    public TextView intensityView;
    public SeekBar intensityBar;
    public TextView useButton;
    public TextView detailButton;

    public CustomBannerHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.iv_mode);
        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);
        timeBar = view.findViewById(R.id.sk_time);
        speedView = view.findViewById(R.id.tv_speed);
        speedBar = view.findViewById(R.id.sk_speed);
        intensityView = view.findViewById(R.id.tv_intensity);
        intensityBar = view.findViewById(R.id.sk_intensity);
        // Uses the same tv_next id as BannerHolder's use button, as do iv_mode and tv_title, so
        // the two page layouts share those ids.
        useButton = view.findViewById(R.id.tv_next);
        detailButton = view.findViewById(R.id.tvDetail);
    }
}

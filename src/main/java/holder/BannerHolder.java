/*
 * Looks up the views of one preset mode banner page once, so a recycled page can be bound without
 * repeated lookups. The fields are public so binding code can set their content and listeners
 * directly.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;

/**
 * Page of the mode banner for a preset mode: icon, title, description and the use button.
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView useButton;

    public BannerHolder(View view) {
        super(view);
        // findViewById returns null when the layout has no view with that id, so the page layout
        // must contain all four.
        iconView = view.findViewById(R.id.iv_mode);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        useButton = view.findViewById(R.id.tv_next);
    }
}

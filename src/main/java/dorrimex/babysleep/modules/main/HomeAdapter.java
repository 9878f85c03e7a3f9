/*
 * Feeds the sound list into an AdapterView and draws each cell as the entry's thumbnail over its
 * background colour. Cells are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a new cell is inflated.
 */
package dorrimex.babysleep.modules.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.data.SoundDetails;

public class HomeAdapter extends BaseAdapter {
    ArrayList<SoundDetails> alSounds;
    Context context;
    private LayoutInflater inflater;

    public HomeAdapter(Context mainContext, ArrayList<SoundDetails> alSoundDet) {
        context = mainContext;
        alSounds = alSoundDet;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero items, so getView is not asked for any position
        // then.
        if (alSounds != null && !alSounds.isEmpty())
            return alSounds.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null or empty list this returns the boxed Integer 0 rather than a SoundDetails.
        if (alSounds != null && !alSounds.isEmpty())
            return alSounds.get(position);
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            view = inflater.inflate(R.layout.frag_home_adapter, null, false);
            holder = new ViewHolder();
            holder.thumbImage = view.findViewById(R.id.album_cover_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both values are resource IDs from SoundDetails: the colour resource fills the background
        // behind the thumbnail drawable.
        holder.thumbImage.setBackgroundResource(alSounds.get(position).getiBackgroundColor());
        holder.thumbImage.setImageResource(alSounds.get(position).getiThumbImage());

        return view;
    }

    static class ViewHolder {
        ImageView thumbImage;
    }
}

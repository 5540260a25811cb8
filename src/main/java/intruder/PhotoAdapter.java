/*
 * Binds a list of PhotoImage values to rows inflated through PhotoItemBinding. Each bind shows the
 * photo's bitmap and splits its time string into a day text and a time text. It also sets a row
 * click that starts ShowFullImageScreen with the photo's path, directory name and file name as
 * extras.
 */
package intruder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.activity.intrusion.activity.ShowFullImageScreen;

import java.util.List;

import app.databinding.PhotoItemBinding;
import app.intrusion.model.PhotoImage;

/** The intruder photos with their day and time; a tap opens the photo full size. */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context context;
    private final List<PhotoImage> photos;

    public PhotoAdapter(Context context, List<PhotoImage> photos) {
        this.context = context;
        this.photos = photos;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(PhotoItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        PhotoImage photo = photos.get(position);
        holder.binding.photo.setImageBitmap(photo.getBitmap());
        // The time reads "yyyy/MM/dd HH:mm": the day goes above the hour.
        String[] dayAndTime = photo.getTime().split(" ", 2);
        holder.binding.dayText.setText(dayAndTime[0]);
        // The split stops at two parts, so any further spaces stay in the time. A string with no
        // space gives one part and an empty time text.
        holder.binding.timeText.setText(dayAndTime.length > 1 ? dayAndTime[1] : "");
        // The listener closes over this bind's photo and is replaced on every bind, so a recycled
        // row always opens the photo it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(context, ShowFullImageScreen.class);
            intent.putExtra("obj", photo.getPath());
            intent.putExtra("dirName", photo.getDirName());
            intent.putExtra("fileName", photo.getFileName());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        final PhotoItemBinding binding;

        PhotoViewHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

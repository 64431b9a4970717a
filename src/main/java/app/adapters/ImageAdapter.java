/*
 * Shows a list of image URL strings in a RecyclerView, with one PhotoViewBinding row per entry.
 * Each URL is loaded into the row's photoView through Glide. The list is kept by reference, so the
 * item count always follows its current size.
 */
package app.adapters;

import app.ui.binding.PhotoViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    private final List<String> imageUrls;

    public ImageAdapter(List<String> dataList) {
        imageUrls = dataList;
    }


    public void bindImage(ImageViewHolder imageVH, int position) {
        // The Glide request is tied to the row view's context, and each bind starts a new load
        // into the same photoView.
        Glide.with(imageVH.getBinding().getRoot().getContext()).load(imageUrls.get(position)).into(imageVH.getBinding().photoView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is created with attachToParent set to false, because RecyclerView attaches rows
        // itself.
        PhotoViewBinding inflate = PhotoViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final PhotoViewBinding binding;

        public ImageViewHolder(PhotoViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PhotoViewBinding getBinding() {
            return this.binding;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        bindImage((ImageViewHolder) holder, position);
    }
}

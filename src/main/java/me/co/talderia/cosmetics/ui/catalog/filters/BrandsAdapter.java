/*
 * Displays a list of brand names in which the string "ADD_NEW_BRANDS" acts as a marker row,
 * rendered as a bold "add more brands" entry with no logo. Every row's click goes to
 * BrandListener: the marker row calls onAddBrandsClicked, and any other row calls onBrandRemoved
 * with its name. BrandDiffCallback compares plain strings, so submitList moves, inserts or removes
 * rows but never treats one as changed in place.
 */
package me.co.talderia.cosmetics.ui.catalog.filters;

import app.ui.binding.ImageTextFrameBinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import me.co.talderia.cosmetics.R;

public final class BrandsAdapter extends ListAdapter<String, BrandsAdapter.BrandViewHolder> {
  private final BrandListener listener;

  public BrandsAdapter(BrandListener listener) {
    super(new BrandDiffCallback());
    this.listener = listener;
  }

  public interface BrandListener {
    void onBrandRemoved(String brand);
     void onAddBrandsClicked();
  }

  @Override
  public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageTextFrameBinding binding = ImageTextFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BrandViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(BrandViewHolder holder, int position) {
    holder.bindBrand(getItem(position));
  }

  public final class BrandViewHolder extends RecyclerView.ViewHolder {
    private final ImageTextFrameBinding binding;

    private static void onBrandItemClick(BrandsAdapter adapter, BrandViewHolder holder, View it) {
      // A click that arrives while the row has no adapter position is ignored, so getItem is never
      // called with NO_POSITION.
      int position = holder.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      // check if the user clicked on (add brand)
      if (Objects.equals(adapter.getItem(position), "ADD_NEW_BRANDS")) {
        adapter.listener.onAddBrandsClicked();
      } else {
        adapter.listener.onBrandRemoved(adapter.getItem(position));
      }

    }

    /**
     * Both branches set visibility, text, typeface, colour and background because holders are
     * recycled. Otherwise a brand row reusing a former marker holder would stay bold with the add
     * background.
     */
    public void bindBrand(String brand) {
      ImageTextFrameBinding it = this.binding;
      if (Objects.equals(brand, "ADD_NEW_BRANDS")) {
        // hide brand logo
        View icon = it.image;
        icon.setVisibility(View.GONE);

        // make the label field bold
      it.text.setText(it.getRoot().getContext().getString(R.string.add_more_brands));
        it.text.setTypeface(null, Typeface.BOLD);
        it.text.setTextColor(ContextCompat.getColor(it.getRoot().getContext(), R.color.label_selected));
        it.getRoot().setBackgroundResource(R.drawable.bg_brand_row_add);
      } else {
         // show brand logo
        View icon = it.image;
        icon.setVisibility(View.VISIBLE);

        // set the brand name
        it.text.setText(brand);
        it.text.setTextColor(ContextCompat.getColor(it.getRoot().getContext(), R.color.label_normal));
        // set the un bold the label
        it.text.setTypeface(null, Typeface.NORMAL);
        it.getRoot().setBackgroundResource(R.drawable.bg_brand_row);
      }
    }

    public BrandViewHolder(ImageTextFrameBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after rebinding.
        binding.getRoot().setOnClickListener(it -> BrandViewHolder.onBrandItemClick(BrandsAdapter.this, BrandViewHolder.this, it));
    }
  }

  /**
   * Both checks are string equality, so two items are the same only when their strings are equal,
   * and equal items always count as having equal contents.
   */
  public static final class BrandDiffCallback extends DiffUtil.ItemCallback<String> {

    public boolean identityMatch(String oldItem, String newItem) {
      return Objects.equals(oldItem, newItem);
    }

    public boolean contentsMatch(String oldItem, String newItem) {
      return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(String oldItem, String newItem) {
      return contentsMatch(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(String oldItem, String newItem) {
      return identityMatch(oldItem, newItem);
    }
  }
}

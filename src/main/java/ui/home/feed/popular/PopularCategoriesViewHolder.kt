package ui.home.feed.popular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridBinding
import app.ui.binding.ImageTextCardBinding
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.models.responses.PopularCategory

/** The feed's grid of popular categories; a tap opens the category, the subtitle the catalog. */
class PopularCategoriesViewHolder(private val binding: GridBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    interface PopularCategoriesListener {
        fun onCategoryClicked(category: PopularCategory)
        fun onMoreClicked()
    }

    fun bind(categories: List<PopularCategory>, listener: PopularCategoriesListener) {
        binding.subtitle.setOnClickListener { listener.onMoreClicked() }
        binding.grid.adapter = object : BaseAdapter() {
            override fun getCount() = categories.size
            override fun getItem(position: Int) = categories[position]
            override fun getItemId(position: Int) = categories[position].id.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val cell = ImageTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val category = categories[position]
                cell.title.text = category.categoryName
                Glide.with(parent.context).load(category.imageUrl).into(cell.icon)
                cell.rootLayout.setOnClickListener { listener.onCategoryClicked(category) }
                return cell.rootLayout
            }
        }
    }
}

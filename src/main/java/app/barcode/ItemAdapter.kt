/*
 * Displays transactions through a ListAdapter, which diffs each newly submitted list against the
 * current one with TransactionDiff and rebinds only changed rows. Each row formats one Transaction
 * into four texts in the view holder's bind.
 */
package app.barcode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatsRowBinding
import app.ui.util.formatIsoDate
import java.util.Locale
import me.co.talderia.cosmetics.models.Transaction

/**
 * Rows of a card's transactions: store, date, points collected and spent, and the saving in euros.
 */
class ItemAdapter : ListAdapter<Transaction, ItemAdapter.TransactionViewHolder>(TransactionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionViewHolder(StatsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) = holder.bind(getItem(position))

    class TransactionViewHolder(private val binding: StatsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(transaction: Transaction) = with(binding) {
            titleText.text = transaction.storeName
            labelText.text = transaction.transactionDate.formatIsoDate()
            // Collected points come first and spent points second. For example, 120 collected and
            // 30 spent gives "+120 / -30".
            valueText.text = "+${transaction.pointsCollected} / -${transaction.pointsSpent}"
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is. A
            // saving of 3.5 shows as "3.50 €".
            footerText.text = String.format(Locale.ENGLISH, "%.2f €", transaction.euroSavings)
        }
    }

    /**
     * Both checks use equals. An edited transaction therefore counts as a different item and is
     * animated as a removal plus an insertion rather than rebound in place.
     */
    private object TransactionDiff : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
    }
}

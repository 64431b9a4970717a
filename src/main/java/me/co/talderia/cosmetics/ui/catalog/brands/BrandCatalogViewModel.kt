/*
 * Fetches brand names from the repository and turns them into a flat list of letter headers and
 * brand rows, which it sends to observers through a channel as Content, Loading or Error states.
 * loadBrands fills allBrandNames and clears the search. search and toggleBrand filter that list by
 * a case-insensitive substring and rebuild the rows. selectedBrandNames survives every rebuild, so
 * each new row carries its selected flag. Each rebuild runs in its own coroutine that clears and
 * refills the shared brandItems list.
 */
package me.co.talderia.cosmetics.ui.catalog.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brands.BrandDataSource
import app.cosmetics.variant.BrandVariant
import app.cosmetics.variant.LetterVariant
import app.cosmetics.variant.Variant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.models.Brand

class BrandCatalogViewModel(
    private val repository: BrandDataSource
) : ViewModel() {

    /**
     * The channel has no buffer, so each send suspends until a collector takes the state, and
     * receiveAsFlow gives each state to only one collector.
     */
    private val uiEvents = Channel<BrandCatalogState>()
    val uiState: Flow<BrandCatalogState> = uiEvents.receiveAsFlow()

    /**
     * This list is public and mutable, and it is not cleared by a search or a reload;
     * launchGrouping reads it to set each row's selected flag.
     */
    val selectedBrandNames = ArrayList<String>()

    private val allBrandNames = mutableListOf<String>()
    private val brandItems = mutableListOf<Variant>()

    private var searchQuery = ""
    fun loadBrands() = viewModelScope.launch {

        repository.fetchBrands().catch {
            uiEvents.send(BrandCatalogState.Error(it.toString()))
        }.collect {
            when (it) {
                is Resource.Error -> uiEvents.send(BrandCatalogState.Error(it.error))
                is Resource.Loading -> uiEvents.send(BrandCatalogState.Loading(true))
                is Resource.Success<ResponseList<String>> -> {
                    // A success with no body ends this emission with Error(null) and leaves the
                    // names from the previous load in place.
                    val names = it.data?.data ?: return@collect uiEvents.send(BrandCatalogState.Error(null))
                    allBrandNames.clear()
                    allBrandNames.addAll(names)

                    // The search is reset so that later toggles rebuild the full list rather than
                    // an old filter.
                    searchQuery = ""

                    launchGrouping(allBrandNames)
                }
            }
        }
    }

    fun clearSelection() {
        selectedBrandNames.clear()
        searchQuery = ""
        launchGrouping(allBrandNames)
    }

    fun search(query: String) {
        searchQuery = query

        // Both sides are lowercased with the ROOT locale, so "MA" matches "Maybelline" and "Mac";
        // an empty query matches every name.
        val filteredNames = allBrandNames.filter {
            it.lowercase(java.util.Locale.ROOT).contains(query.lowercase(java.util.Locale.ROOT))
        }

        launchGrouping(filteredNames)
    }

    fun toggleBrand(brand: BrandVariant) {
        val name = brand.brand.name
        if (selectedBrandNames.contains(name)) {
            selectedBrandNames.remove(name)
        } else {
            selectedBrandNames.add(name)
        }

        // The rows are rebuilt with the last typed filter, so the toggled row's check shows
        // without losing the search results.
        if (searchQuery.isEmpty()) {
            launchGrouping(allBrandNames)
        } else {
            val filteredNames = allBrandNames.filter {
                it.lowercase(java.util.Locale.ROOT).contains(searchQuery.lowercase(java.util.Locale.ROOT))
            }
            launchGrouping(filteredNames)
        }
    }

    // Emits a letter header followed by the brands starting with that letter
    private fun launchGrouping(names: List<String>) = viewModelScope.launch {
        brandItems.clear()

        // Names with no first character are skipped, and distinct keeps the first-seen order, so
        // headers follow the order of the input, e.g. ["bio","avon","Adidas"] gives B, A.
        val letters = names.mapNotNull { name ->
            name.firstOrNull()?.toString()?.uppercase(java.util.Locale.ROOT)
        }.distinct()

        letters.forEach { letter ->

            brandItems.add(LetterVariant(letter))

            // Each name is uppercased before matching, so "avon" and "Adidas" both fall under A.
            names.filter { it.uppercase(java.util.Locale.ROOT).startsWith(letter) }
                .forEach { fullName ->
                    brandItems.add(
                        BrandVariant(
                            Brand(
                                name = fullName,
                                selected = selectedBrandNames.contains(fullName)
                            )
                        )
                    )
                }
        }

        // A copy is sent because the next rebuild clears and refills brandItems.
        uiEvents.send(BrandCatalogState.Content(brandItems.toList()))
    }

    sealed class BrandCatalogState {
        class Content(val brands: List<Variant>) : BrandCatalogState()
        class Loading(val loading: Boolean) : BrandCatalogState()
        class Error(val message: String?) : BrandCatalogState()
    }
}

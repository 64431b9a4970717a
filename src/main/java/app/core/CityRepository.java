/*
 * Keeps the cities in a static list filled from a bundled JSON resource, and looks them up by id.
 * loadCities must run before findCityById, because that method's fallback to the first entry needs
 * at least one city loaded. getCities returns the live list itself, not a copy.
 */
package app.core;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.util.ToastUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.City;

public final class CityRepository {

    /**
     * Starts empty and only grows; loadCities appends, so calling it twice would hold every city
     * twice.
     */
    private static final List<City> cities;

    public static final CityRepository instance;;

    static {
        CityRepository cityRepository = new CityRepository();
        instance = cityRepository;
        cities = new ArrayList();
    }

    private CityRepository() {
    }

    // Falls back to the first city when no id matches
    public static City findCityById(String id) {
        // A linear scan compares ids with a null-safe equals, so the first matching city wins. For
        // example, with ids "1", "2" and "3", looking up "2" returns the second entry.
        Object obj;
        Iterator<City> it = cities.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((City) obj).getId(), id)) {
                break;
            }
        }
        City city = (City) obj;
        // When nothing matches, the first city is returned. With no cities loaded, get(0) throws
        // IndexOutOfBoundsException.
        return city == null ? cities.get(0) : city;
    }

    public final List<City> getCities() {
        return cities;
    }

    public final void loadCities(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String strC = ToastUtilsKt.readRawText(R.raw.cities, context);
        List<City> list = cities;
        Gson gson = new Gson();
        // Gson parses the raw text as a JSON array of City; the check that follows rejects a null
        // result, which Gson returns for empty input.
        City[] cityArr = gson.fromJson(strC, City[].class);

        Intrinsics.checkNotNullExpressionValue(cityArr, "fromJson(...)");
        CollectionsKt.addAll(list, cityArr);
    }
}

/*
 * A Gson TypeToken subclass that captures List<hk.a_2> so the element type survives erasure.
 */
package fr.calnotix.nominatim.client;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class a_2 extends TypeToken<List<hk.a_2>> {
}

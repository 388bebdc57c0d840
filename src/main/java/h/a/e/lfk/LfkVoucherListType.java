/*
 * A Gson TypeToken that keeps the ArrayList<LFKAvailableVoucherResponse> type, so a JSON array can
 * be deserialised into that list.
 */
package h.a.e.lfk;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.data.lfk.LFKAvailableVoucherResponse;

public final class LfkVoucherListType extends TypeToken<ArrayList<LFKAvailableVoucherResponse>> {
}

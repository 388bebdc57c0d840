package app.net.parser;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.data.fmdata.parse.item.SpeedTrapCountryParser;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

/**
 * Reads a list of speed traps of one country: a JSON array with one array per speed trap, each
 * read by {@link SpeedTrapCountryParser}. An unreadable answer gives the speed traps read so far.
 */
public final class SpeedTrapListParser implements StreamParser<List<SpeedTrap>> {
    public final Integer country;

    public SpeedTrapListParser(Integer country) {
        this.country = country;
    }

    @Override
    public List<SpeedTrap> parse(InputStream inputStream) {
        List<SpeedTrap> speedTraps = new ArrayList<>();
        try {
            StringBuilder text = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
            JSONArray items = new JSONArray(text.toString());
            SpeedTrapCountryParser itemParser = new SpeedTrapCountryParser(country);
            for (int i = 0; i < items.length(); i++) {
                SpeedTrap speedTrap = itemParser.parse(items.getJSONArray(i));
                if (speedTrap != null) {
                    speedTraps.add(speedTrap);
                }
            }
        } catch (Exception e) {
            Log.e("SpeedTrapListParser", "Unreadable speed trap list: " + e);
        }
        return speedTraps;
    }
}

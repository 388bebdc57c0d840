/*
 * Turns one report response stream into a ParsedData. parse inflates the stream or passes it
 * through, reads one JSON object, and sends the arrays under keys f and fl to the speed-trap
 * parser, i to the incident parser and v to the traffic-jam parser. Each list method walks its
 * array element by element, so a bad element is logged and skipped while the rest still load. The
 * three item parsers are built once per instance, and every element reuses them.
 */
package app.data.fmdata.parse;

import app.utils.AppUtils;
import app.data.fmdata.parse.item.IncidentParser;
import app.data.fmdata.parse.item.SpeedTrapParser;
import app.data.fmdata.parse.item.TrafficJamParser;
import app.log.LogUtil;
import app.model.enums.UserCountries;
import app.net.parser.JsonStreamReader;
import app.net.parser.StreamParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficDataParser implements StreamParser
{

	public final Integer country;
	public SpeedTrapParser speedTrapParser;
	public TrafficJamParser trafficJamParser;
	public IncidentParser incidentParser;

	public TrafficDataParser(Integer country)
	{
		this.country = country;
		speedTrapParser = new SpeedTrapParser(country);
		trafficJamParser = new TrafficJamParser(country);
		incidentParser = new IncidentParser(country);
	}

	@Override public Object parse(InputStream rawStream)
	{
		// Falls back to the raw stream when no wrapped stream is returned
		InputStream stream = AppUtils.INSTANCE.openGzipStream(rawStream);
		JSONObject jsonObject;

		JsonStreamReader changes = new JsonStreamReader();
		if (stream != null)
		{
			jsonObject = changes.read(stream);
		}
		else
		{
			jsonObject = changes.read(rawStream);
		}

		// Stays null when the reader yields no object, and the service then stores nothing. If an
		// exception stops the parse midway, a partly filled result is still returned.
		ParsedData result = null;
		if (jsonObject != null)
		{
			result = new ParsedData();
			try
			{
				// Speed traps
				List<SpeedTrap> speedTraps = new ArrayList<>();
				if (jsonObject.has("f"))
				{
					// Both arrays feed one list, f before fl. Elements of f use the HMP layout
					// only when UserCountries.isGermany is true for the country, while fl always
					// uses the plain layout. For example, f with 2 elements and fl with 1 gives a
					// list of 3.
					speedTraps.addAll(parseSpeedTraps(jsonObject.getJSONArray("f"), UserCountries.isGermany(country)));
				}
				if (jsonObject.has("fl"))
				{
					speedTraps.addAll(parseSpeedTraps(jsonObject.getJSONArray("fl"), false));
				}
				// Set whenever an object was read, so speedTraps is at worst an empty list.
				// incidents and trafficJams stay null when their key is absent.
				result.speedTraps = speedTraps;

				// Incidents
				if (jsonObject.has("i"))
				{
					result.incidents = parseIncidents(jsonObject.getJSONArray("i"));
				}


				// Traffic jams
				if (jsonObject.has("v"))
				{
					result.trafficJams = parseTrafficJams(jsonObject.getJSONArray("v"));
				}
			}
			catch (Exception e)
			{
				LogUtil.logInfo(new StringBuilder("[FMDATAPARSER] Error parsing data for ").append(country)
																	 .append(", failed with the following message: ").append(e.getMessage()).toString());
				LogUtil.logError("Exception while parsing ReportData: " + e.toString());
			}
		}
		return result;
	}


	/**
	 * Parses a list of incidents
	 *
	 * @param array JSONArray to parse
	 * @return Incidents
	 */
	public final List<Incident> parseIncidents(JSONArray array)
	{
		List<Incident> results = new ArrayList<>();
		// Only JSONException is caught per element, so only that element is dropped. Any other
		// exception from an item parser ends the whole parse in the catch in parse.
		for (int idx = 0; idx < array.length(); idx++)
		{
			try
			{
				JSONArray jsonArray = array.getJSONArray(idx);
				Incident incident = incidentParser.parse(jsonArray);
				// Drops incidents typed UNKNOWN. The constant is on the left, so a null type is
				// kept rather than throwing.
				if (!IncidentType.UNKNOWN.equals(incident.getIncidentType()))
				{
					results.add(incident);
				}
			}
			catch (JSONException ex)
			{
				LogUtil.logError(new StringBuilder("Exception while extracting Incident: ").append(ex.getMessage()).toString());
			}
		}
		return results;
	}


	public final List<SpeedTrap> parseSpeedTraps(JSONArray array, boolean isHmp)
	{
		List<SpeedTrap> speedTraps = new ArrayList<>();
		for (int idx = 0; idx < array.length(); idx++)
		{
			try
			{
				JSONArray jsonArray = array.getJSONArray(idx);
				speedTraps.add(speedTrapParser.parseSpeedTrap(jsonArray, isHmp));
			}
			catch (JSONException ex)
			{
				LogUtil.logError(new StringBuilder("Exception while extracting Flitser: ").append(ex.getMessage()).toString());
			}
		}
		return speedTraps;
	}

	public final List<TrafficJam> parseTrafficJams(JSONArray array)
	{
		List<TrafficJam> trafficJams = new ArrayList<>();
		for (int idx = 0; idx < array.length(); idx++)
		{
			try
			{
				JSONArray jsonArray = array.getJSONArray(idx);
				TrafficJam trafficJam = trafficJamParser.parse(jsonArray);
				// The item parser returns null for a jam without path points, so this list can be
				// shorter than the array.
				if (trafficJam != null)
				{
					trafficJams.add(trafficJam);
				}
			}
			catch (JSONException ex)
			{
				LogUtil.logError(new StringBuilder("Exception while extracting File: ").append(ex.getMessage()).toString());
			}
		}
		return trafficJams;
	}

}

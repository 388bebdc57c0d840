/*
 * Plain holder for the speed traps, incidents and traffic jams that TrafficDataParser reads from
 * one report response.
 */
package app.data.fmdata.parse;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

public class ParsedData
{
	public List<SpeedTrap> speedTraps;
	public List<Incident> incidents;
	public List<TrafficJam> trafficJams;
}

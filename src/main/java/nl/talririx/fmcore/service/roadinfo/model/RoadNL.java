package nl.talririx.fmcore.service.roadinfo.model;

/** A Dutch road (wegen_client table); roadSide is its start direction. */
public class RoadNL extends BaseRoad {
    public String roadSide;
}

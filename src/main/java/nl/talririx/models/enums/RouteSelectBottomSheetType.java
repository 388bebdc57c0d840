package nl.talririx.models.enums;

/** What the destination sheet shows: the destination, its rename field, the delete question, or the remove-favorite question. */
public enum RouteSelectBottomSheetType {
    ROUTE,
    ROUTE_EDIT,
    ROUTE_DELETE,
    FAVORITE_DELETE
}

package nl.talririx.models.enums;

/** What an address search is for. Declaration order picks the hint: home, work, destination, general. */
public enum SearchType {
    HOME,
    WORK,
    DESTINATION,
    GENERAL
}

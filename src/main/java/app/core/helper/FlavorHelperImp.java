package app.core.helper;

/**
 * The build flavour's helper that the walkthrough keeps; the walkthrough reads the variant from
 * AppVariant itself.
 */
public class FlavorHelperImp {
}

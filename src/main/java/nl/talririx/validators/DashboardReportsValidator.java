package nl.talririx.validators;

/**
 * The check of which reports the floating overlay shows ahead of the user
 * ({@code OverlayStandOutWindow.reportsValidator}). Its one call, {@code findReports(Location)} in
 * app.overlay.RefreshReportsAction, is left out of the build with that action (it also needs a
 * report subscription check that the window's SubscriptionManager lacks); the member comes with it.
 */
public final class DashboardReportsValidator {
}

/*
 * Wraps one country's update in a Runnable so it can be handed to an executor; the result of
 * updateDataForCountry is discarded.
 */
package elnetro.data;

public final class UpdateCountryTask implements Runnable {
    public final ElneTroDataService service;
    public final int countryId;

    public UpdateCountryTask(ElneTroDataService elneTroDataService, int countryId) {
        this.service = elneTroDataService;
        this.countryId = countryId;
    }

    @Override
    public final void run() {
        this.service.updateDataForCountry(Integer.valueOf(this.countryId));
    }
}

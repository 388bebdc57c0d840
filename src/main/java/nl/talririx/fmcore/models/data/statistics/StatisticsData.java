package nl.talririx.fmcore.models.data.statistics;

/**
 * The user's driving statistics as the fetchStatistics cloud function returns them.
 */
public class StatisticsData {
    public double totalDistanceInKm;
    public long totalTimeDrivenInMilliseconds;
    public int highestSpeed;
    public long zeroToHundred;
    public int score;

    public double getTotalDistanceInKm() {
        return totalDistanceInKm;
    }

    public long getTotalTimeDrivenInMilliseconds() {
        return totalTimeDrivenInMilliseconds;
    }

    public int getHighestSpeed() {
        return highestSpeed;
    }

    public long getZeroToHundred() {
        return zeroToHundred;
    }

    public int getScore() {
        return score;
    }
}

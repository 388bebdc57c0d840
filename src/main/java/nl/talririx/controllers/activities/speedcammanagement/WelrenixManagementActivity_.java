package nl.talririx.controllers.activities.speedcammanagement;

/**
 * The form of the speed-cam management screen that intents name (the generated-subclass
 * convention of the annotation processor the project was written for); it adds nothing.
 */
public class WelrenixManagementActivity_ extends WelrenixManagementActivity {
}

/*
 * Holds a travel time together with its route, costs and parameters, filled by Gson from short
 * JSON keys via SerializedName. equals and hashCode compare only the fields declared here that
 * carry those keys: Karma, the two totals, modalities, via locations, request parameters and route
 * guidance. Fields of PersonalTravelTime2 and the three boolean flags play no part, so two objects
 * differing only there count as equal. Getters return the stored references themselves.
 */
package be.landeto.commons.http.model.traveltimes;

import be.landeto.commons.http.model.directions.MobirouteTravelTimeRefreshParameters;
import be.landeto.commons.http.model.directions.RoutePart;
import be.landeto.commons.http.model.position.BMLocation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonalTravelTimeWithRouteInformation extends PersonalTravelTime2 implements Serializable
{

	@SerializedName("M")
	public List<String> modalities;

	@SerializedName("TC")
	public double totalCost;

	@SerializedName("TEM")
	public double totalEmission;

	@SerializedName("VL")
	public List<BMLocation> mViaBMLocations;

	@SerializedName("RP")
	public MobirouteTravelTimeRefreshParameters requestParameters;

	@SerializedName("RG")
	public List<RoutePart> routeGuidance;

	@SerializedName("K")
	public int Karma;

	/**
	 * These flags carry no SerializedName and are left out of equals and hashCode.
	 */
	public boolean isAlertSet;
	public boolean isSavedAsWidget;
	public boolean followUserFomStart;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Requires the exact same class, so an instance of a subclass never equals one of this
		// class.
		if (o == null || PersonalTravelTimeWithRouteInformation.class != o.getClass()) return false;

		PersonalTravelTimeWithRouteInformation that = (PersonalTravelTimeWithRouteInformation) o;

		if (Karma != that.Karma) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		if (Double.compare(that.totalCost, totalCost) != 0) return false;
		if (Double.compare(that.totalEmission, totalEmission) != 0) return false;
		// A null modalities is equal only to a null modalities; the same holds
		// for requestParameters.
		if (modalities != null ? !modalities.equals(that.modalities) : that.modalities != null)
			return false;
		if (requestParameters != null ? !requestParameters.equals(that.requestParameters) : that.requestParameters != null)
			return false;
		if (routeGuidance != null ? !routeGuidance.equals(that.routeGuidance) : that.routeGuidance != null)
			return false;
		// Returns whether the via locations match under the same null rule as the other lists.
		return !(mViaBMLocations != null ? !mViaBMLocations.equals( that.mViaBMLocations ) : that.mViaBMLocations != null);

	}

	@Override
	public int hashCode()
	{
		int result;
		long temp;
		// Each double is folded from 64 bits to 32 by XOR of its halves; the fields are the same
		// as in equals, so equal objects hash alike.
		temp = Double.doubleToLongBits(totalCost);
		result = (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalEmission);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		// A null modalities or requestParameters contributes 0, like the guarded lists.
		result = 31 * result + (modalities != null ? modalities.hashCode() : 0);
		result = 31 * result + ( mViaBMLocations != null ? mViaBMLocations.hashCode() : 0 );
		result = 31 * result + (requestParameters != null ? requestParameters.hashCode() : 0);
		result = 31 * result + (routeGuidance != null ? routeGuidance.hashCode() : 0);
		result = 31 * result + Karma;
		return result;
	}

	/**
	 * Returns the list itself, so changes by the caller alter this object and its hash.
	 */
	public List<String> getModalities()
	{
		return modalities;
	}

	public double getTotalCost()
	{
		return totalCost;
	}

	public double getTotalEmission()
	{
		return totalEmission;
	}

	public MobirouteTravelTimeRefreshParameters getRequestParameters()
	{
		return requestParameters;
	}

	public List<RoutePart> getRouteGuidance()
	{
		return routeGuidance;
	}

	public List<BMLocation> getViaLocations() {
		return mViaBMLocations;
	}

}

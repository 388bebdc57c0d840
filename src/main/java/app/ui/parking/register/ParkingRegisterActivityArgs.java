/*
 * Navigation argument holder for the parking register activity that carries a single flag,
 * goToScreenTwo. fromBundle rebuilds it from a Bundle, and equality, hash code and text form all
 * depend on that flag alone.
 */
package app.ui.parking.register;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ParkingRegisterActivityArgs
  implements NavArgs
{
  public final boolean goToScreenTwo;
  
  public ParkingRegisterActivityArgs()
  {
    this(false);
  }
  
  public ParkingRegisterActivityArgs(boolean paramBoolean)
  {
    goToScreenTwo = paramBoolean;
  }
  
  /**
   * The bundle is dereferenced at once, so it must not be null.
   */
  public static final ParkingRegisterActivityArgs fromBundle(Bundle paramBundle)
  {
    // The class loader is set on the bundle before any value is read from it.
    paramBundle.setClassLoader(ParkingRegisterActivityArgs.class.getClassLoader());
    // A missing key gives false, the same default as the no-argument constructor; e.g. an empty
    // bundle yields goToScreenTwo=false.
    boolean goToScreenTwo = paramBundle.containsKey("goToScreenTwo") ? paramBundle.getBoolean("goToScreenTwo") : false;
    return new ParkingRegisterActivityArgs(goToScreenTwo);
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if (paramObject instanceof ParkingRegisterActivityArgs)
      {
        ParkingRegisterActivityArgs other = (ParkingRegisterActivityArgs)paramObject;
        if (goToScreenTwo == other.goToScreenTwo) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    boolean bool = goToScreenTwo;
    if (bool) {
      // True maps to 1 and false to 0, so equal arguments always share a hash code.
      return 1;
    }
    return 0;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    String str = "ParkingRegisterActivityArgs(goToScreenTwo=";
    localStringBuilder.append(str);
    boolean bool = goToScreenTwo;
    localStringBuilder.append(bool);
    str = ")";
    localStringBuilder.append(str);
    // Produces e.g. "ParkingRegisterActivityArgs(goToScreenTwo=true)".
    return localStringBuilder.toString();
  }
}

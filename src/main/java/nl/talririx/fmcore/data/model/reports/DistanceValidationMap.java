/*
 * Remembers, per report, the last distance passed in and the answer given, for
 * isDistanceMovingAway to compare each new reading against. State is keyed by the report's
 * hashCode, so reports with equal hash codes share it.
 */
package nl.talririx.fmcore.data.model.reports;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DistanceValidationMap {
  public HashMap<Integer, Pair<Float, Boolean>> mDistanceValidationMap;
  
  public List<Integer> mDistanceValidationDoubleCheck;
  
  public DistanceValidationMap() {
    this.mDistanceValidationMap = new HashMap<>();
    this.mDistanceValidationDoubleCheck = new ArrayList<>();
  }
  
  public void clear() {
    this.mDistanceValidationMap.clear();
    this.mDistanceValidationDoubleCheck.clear();
  }
  
  // A first increase in distance is only noted; moving away is reported from the next increase on
  public boolean isDistanceMovingAway(BaseReport report, Float distance) {
    boolean movingAway = false;
    if (this.mDistanceValidationMap.containsKey(Integer.valueOf(report.hashCode()))) {
      Pair<Float, Boolean> pair = this.mDistanceValidationMap.get(Integer.valueOf(report.hashCode()));
      if (distance.equals(pair.first))
        return ((Boolean)pair.second).booleanValue(); 
      boolean isFurther = (distance.floatValue() >= ((Float)pair.first).floatValue()) ? true : false;
      // Example: readings 100, 120, 130 return false (new entry), false (first increase, hash
      // added here) and true; a decrease never takes the hash off this list, so after 110 a later
      // 115 returns true at once.
      if (isFurther && !this.mDistanceValidationDoubleCheck.contains(Integer.valueOf(report.hashCode()))) {
        this.mDistanceValidationDoubleCheck.add(Integer.valueOf(report.hashCode()));
      } else {
        movingAway = isFurther;
      } 
    } 
    this.mDistanceValidationMap.put(Integer.valueOf(report.hashCode()), new Pair<>(distance, Boolean.valueOf(movingAway)));
    return movingAway;
  }
  
  public void removeMeldingFromMap(BaseReport report) {
    this.mDistanceValidationMap.remove(Integer.valueOf(report.hashCode()));
    // Passing an Integer object makes this List.remove(Object), so the hash value is removed, not
    // the element at that index.
    this.mDistanceValidationDoubleCheck.remove(Integer.valueOf(report.hashCode()));
  }
}

/*
 * Orders road names: non-empty before empty, names AppUtils accepts as plates before others, pairs
 * matching isDigitsPlate by integer value, plates by leading letter and then number, and anything
 * else by plain String order.
 */
package text.sort;

import android.text.TextUtils;

import app.utils.AppUtils;

import java.util.Comparator;

public class RoadNameComparator
    implements Comparator<String> {
  @Override
  public int compare(String road1, String road2) {
    if (TextUtils.isEmpty(road1) && !TextUtils.isEmpty(road2)) {
      return 1;
    }
    
    if (!TextUtils.isEmpty(road1) && TextUtils.isEmpty(road2)) {
      return -1;
    }
    
    if (TextUtils.isEmpty(road1) && TextUtils.isEmpty(road2)) {
      return 0;
    }
    
    boolean isValidPlate1 = AppUtils.INSTANCE.isValidPlate(road1);
    boolean isValidPlate2 = AppUtils.INSTANCE.isValidPlate(road2);
    
    if (isValidPlate1 && !isValidPlate2) {
      return -1;
    } else if (!isValidPlate1 && isValidPlate2) {
      return 1;
    }
    
    // Reached when both or neither are valid plates; Integer.parseInt needs each whole string to
    // be digits that fit in an int.
    if (AppUtils.INSTANCE.isDigitsPlate(road1) && AppUtils.INSTANCE.isDigitsPlate(road2)) {
      return Integer.compare(Integer.parseInt(road1), Integer.parseInt(road2));
    }
    
    if (isValidPlate1 && isValidPlate2) {
      Character char1 = road1.charAt(0);
      Character char2 = road2.charAt(0);
      
      if (char1.equals(char2)) {
        // Same leading letter: compare the numbers that follow it
        String numberPart1 = road1.substring(1);
        String numberPart2 = road2.substring(1);
        
        Integer number1 = AppUtils.INSTANCE.parseLeadingInt(numberPart1);
        Integer number2 = AppUtils.INSTANCE.parseLeadingInt(numberPart2);
        
        // A result of -1 from parseLeadingInt counts as no number and falls back to whole-string
        // order; otherwise A2 and A10 compare 2 with 10, so A2 comes first.
        if (number1 == -1 || number2 == -1) {
          return road1.compareTo(road2);
        } else {
          return number1.compareTo(number2);
        }
      } else if (Character.toLowerCase(char1) == 'b') {
        return 1;
      } else if (Character.toLowerCase(char2) == 'b') {
        return -1;
      } else if (Character.toLowerCase(char1) == 'e') {
        return -1;
      } else if (Character.toLowerCase(char2) == 'e') {
        return 1;
      } else {
        return char1.compareTo(char2);
      }
    }
    
    // Neither name is a plate and they are not both digit plates: plain case-sensitive String
    // order.
    return road1.compareTo(road2);
  }
}

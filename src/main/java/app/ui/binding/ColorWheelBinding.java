/*
 * Ranks colors by warmth. From one input HctColor it builds a hue sweep at the input's chroma and
 * tone, scores each color, and sorts the colors by score. getColorsByHue feeds both
 * getTemperatures and getColorsByTemperature, whose sort in turn calls getTemperatures, and each
 * result is cached on first use. The color methods need the HctColor constructor and getRoot()
 * needs the view constructor, because each one casts rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import color.HctColor;
import colorutil.ColorMath;
import viewbinding.ViewBinding;

public final class ColorWheelBinding implements ViewBinding {
  // Built from a HctColor, the class keeps the input in rootView and uses the other
  // fields as lazily filled caches.
  public final Object rootView;

  public Object resetColor;

  public Object undo;

  public Object textOffsetY;

  public Object textOffsetZ;

  public ColorWheelBinding(RelativeLayout rootView, MaterialButton resetColor,
      MaterialButton undo, TextView textOffsetY, TextView textOffsetZ) {
    this.rootView = rootView;
    this.resetColor = resetColor;
    this.undo = undo;
    this.textOffsetY = textOffsetY;
    this.textOffsetZ = textOffsetZ;
  }

  public ColorWheelBinding(HctColor input) {
    this.rootView = input;
  }

  /**
   * Hue runs 0, 1, ..., 360 inclusive, which gives 361 entries. The list is wrapped as
   * unmodifiable before it is cached in textOffsetY.
   */
  @SuppressWarnings("unchecked")
  public List<HctColor> getColorsByHue() {
    List<HctColor> cached = (List<HctColor>) textOffsetY;
    if (cached != null) {
      return cached;
    }
    ArrayList<HctColor> colors = new ArrayList<>();
    for (double hue = 0.0; hue <= 360.0; hue += 1.0) {
      HctColor input = (HctColor) rootView;
      colors.add(HctColor.from(hue, input.chroma, input.tone));
    }
    List<HctColor> result = Collections.unmodifiableList(colors);
    textOffsetY = result;
    return result;
  }

  /**
   * Copies the 361 hue colors and appends the input, for 362 in all. It sorts them in ascending
   * order, so index 0 is the coldest and the last index the warmest, and caches the result in
   * undo.
   */
  @SuppressWarnings("unchecked")
  public List<HctColor> getColorsByTemperature() {
    ArrayList<HctColor> cached = (ArrayList<HctColor>) undo;
    if (cached != null) {
      return cached;
    }
    ArrayList<HctColor> colors = new ArrayList<>(getColorsByHue());
    colors.add((HctColor) rootView);
    Collections.sort(colors,
        Comparator.comparing((HctColor color) -> getTemperatures().get(color), Double::compareTo));
    undo = colors;
    return colors;
  }

  /**
   * Example: if the coldest is -1.0, the warmest 1.0 and the color 0.0, the result is 1.0 / 2.0 =
   * 0.5. A zero span also returns 0.5. The color must be a key of getTemperatures(), or the lookup
   * yields null and unboxing it fails.
   */
  public double getRelativeTemperature(HctColor color) {
    double range = getTemperatures().get(getWarmest())
        - getTemperatures().get(getColorsByTemperature().get(0));
    double differenceFromColdest = getTemperatures().get(color)
        - getTemperatures().get(getColorsByTemperature().get(0));
    if (range == 0.0) {
      return 0.5;
    }
    return differenceFromColdest / range;
  }

  /**
   * Each color's ARGB value goes to XYZ and then to L*a*b* relative to WHITE_POINT_D65. The score
   * is cos(sanitizeDegrees(hue - 50°)) times 0.02·chroma^1.07, minus 0.5, with hue and chroma
   * taken from a and b. A color whose a and b are both 0 has chroma 0 and scores exactly -0.5. The
   * map is cached in textOffsetZ.
   */
  @SuppressWarnings("unchecked")
  public Map<HctColor, Double> getTemperatures() {
    HashMap<HctColor, Double> cached = (HashMap<HctColor, Double>) textOffsetZ;
    if (cached != null) {
      return cached;
    }
    ArrayList<HctColor> colors = new ArrayList<>(getColorsByHue());
    colors.add((HctColor) rootView);
    HashMap<HctColor, Double> temperatures = new HashMap<>();
    for (HctColor color : colors) {
      int argb = color.argb;
      double red = ColorMath.linearized(argb >> 16 & 0xff);
      double green = ColorMath.linearized(argb >> 8 & 0xff);
      double blue = ColorMath.linearized(argb & 0xff);
      double[][] matrix = ColorMath.SRGB_TO_XYZ;
      double x = matrix[0][0] * red + matrix[0][1] * green + matrix[0][2] * blue;
      double y = matrix[1][0] * red + matrix[1][1] * green + matrix[1][2] * blue;
      double z = matrix[2][0] * red + matrix[2][1] * green + matrix[2][2] * blue;
      double[] whitePoint = ColorMath.WHITE_POINT_D65;
      double fx = ColorMath.labF(x / whitePoint[0]);
      double fy = ColorMath.labF(y / whitePoint[1]);
      double[] lab = {
          116.0 * fy - 16.0, (fx - fy) * 500.0, (fy - ColorMath.labF(z / whitePoint[2])) * 200.0
      };
      double hue = ColorMath.sanitizeDegrees(Math.toDegrees(Math.atan2(lab[2], lab[1])));
      double chromaFactor = Math.pow(Math.hypot(lab[1], lab[2]), 1.07) * 0.02;
      temperatures.put(color,
          Math.cos(Math.toRadians(ColorMath.sanitizeDegrees(hue - 50.0))) * chromaFactor - 0.5);
    }
    textOffsetZ = temperatures;
    return temperatures;
  }

  /**
   * Reads the last entry of the ascending sort.
   */
  public HctColor getWarmest() {
    List<HctColor> colors = getColorsByTemperature();
    int lastIndex = getColorsByTemperature().size() - 1;
    return colors.get(lastIndex);
  }

  @Override
  public View getRoot() {
    return (RelativeLayout) rootView;
  }
}

/*
 * Converts colours between packed ARGB ints and a colour appearance model that uses the default
 * viewing conditions. fromArgb runs the forward path: linearize the channels, apply the rgbToXyz
 * and xyzToCone matrices, scale by the white point, compress, then derive hue, chroma, lightness
 * and the jstar/astar/bstar coordinates. fromJch builds the same fields directly from lightness,
 * chroma and hue. toArgb walks the forward path backwards and hands the result to
 * ColorConverter.xyzToArgb.
 */
package unnamed;

import android.graphics.Color;

public class Cam16 {
    /**
     * astar and bstar are Cartesian coordinates taken from the log-compressed colorfulness at
     * angle hue; jstar is the compressed lightness from lightness.
     */
    public final float astar;
    public final float bstar;
    public final float chroma;
    /**
     * Hue is in degrees; fromArgb keeps it in the range [0, 360).
     */
    public final float hue;
    public final float jstar;
    public final float lightness;

    // q, m and s are accepted but not stored.
    public Cam16(float hue, float chroma, float lightness, float q, float m, float s, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16 fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float linR = NullChecks.linearize(Color.red(argb));
        float linG = NullChecks.linearize(Color.green(argb));
        float linB = NullChecks.linearize(Color.blue(argb));
        float x = (NullChecks.rgbToXyz[0][0] * linR) + (NullChecks.rgbToXyz[0][1] * linG) + (NullChecks.rgbToXyz[0][2] * linB);
        float y = (NullChecks.rgbToXyz[1][0] * linR) + (NullChecks.rgbToXyz[1][1] * linG) + (NullChecks.rgbToXyz[1][2] * linB);
        float z = (NullChecks.rgbToXyz[2][0] * linR) + (NullChecks.rgbToXyz[2][1] * linG) + (NullChecks.rgbToXyz[2][2] * linB);
        float[] xyz = {x, y, z};
        float rA = (NullChecks.xyzToCone[0][0] * xyz[0]) + (NullChecks.xyzToCone[0][1] * xyz[1]) + (NullChecks.xyzToCone[0][2] * xyz[2]);
        float gA = (NullChecks.xyzToCone[1][0] * xyz[0]) + (NullChecks.xyzToCone[1][1] * xyz[1]) + (NullChecks.xyzToCone[1][2] * xyz[2]);
        float bA = (NullChecks.xyzToCone[2][0] * xyz[0]) + (NullChecks.xyzToCone[2][1] * xyz[1]) + (NullChecks.xyzToCone[2][2] * xyz[2]);
        float rD = viewingConditions.rgbWhiteScale[0] * rA;
        float gD = viewingConditions.rgbWhiteScale[1] * gA;
        float bD = viewingConditions.rgbWhiteScale[2] * bA;
        // The magnitude is compressed and the sign is restored on the next lines, because Math.pow
        // of a negative base with exponent 0.42 gives NaN.
        float rAF = (float) Math.pow((Math.abs(rD) * viewingConditions.fl) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((Math.abs(gD) * viewingConditions.fl) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((Math.abs(bD) * viewingConditions.fl) / 100.0d, 0.42d);
        float rPrime = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gPrime = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bPrime = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        // a and b are the opponent red-green and yellow-blue axes, and p2 is the achromatic sum
        // that feeds lightness.
        float a = (float) ((rPrime * 11.0d) + (gPrime * (-12.0d)) + bPrime) / 11.0f;
        float b = (float) (rPrime + gPrime + (bPrime * (-2.0d))) / 9.0f;
        float u = (((20.0f * rPrime) + (20.0f * gPrime)) + (21.0f * bPrime)) / 20.0f;
        float p2 = (((40.0f * rPrime) + (20.0f * gPrime)) + bPrime) / 20.0f;
        // atan2 returns values in (-180, 180] degrees, so a negative angle wraps up, for example
        // -90 becomes 270.
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = (180.0f * atan2) / 3.1415927f;
        if (atanDegrees < 0.0f) {
            atanDegrees += 360.0f;
        } else if (atanDegrees >= 360.0f) {
            atanDegrees -= 360.0f;
        }
        float huePrime = (3.1415927f * atanDegrees) / 180.0f;
        float ac = p2 * viewingConditions.nbb;
        // J = 100 * (ac / aw)^(c * z), so an achromatic response equal to the white's aw gives J =
        // 100.
        float j = ((float) Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z)) * 100.0f;
        float q = (4.0f / viewingConditions.c) * ((float) Math.sqrt(j / 100.0f)) * (viewingConditions.aw + 4.0f) * viewingConditions.flRoot;
        float huePrime2 = atanDegrees < 20.14d ? atanDegrees + 360.0f : atanDegrees;
        float eHue = 0.25f * ((float) (Math.cos(((huePrime2 * 3.141592653589793d) / 180.0d) + 2.0d) + 3.8d));
        float t = (((50000.0f / 13.0f) * eHue) * viewingConditions.nc) * viewingConditions.ncb;
        float tChroma = (t * ((float) Math.sqrt((a * a) + (b * b)))) / (u + 0.305f);
        // alpha grows with tChroma raised to the power 0.9, scaled by a factor that depends on the
        // viewing condition n; chroma then scales alpha by sqrt(J / 100).
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d)) * ((float) Math.pow(tChroma, 0.9d));
        float chroma = alpha * ((float) Math.sqrt(j / 100.0d));
        float colorfulness = viewingConditions.flRoot * chroma;
        float sRoot = (float) Math.sqrt((alpha * viewingConditions.c) / (viewingConditions.aw + 4.0f));
        float s = sRoot * 50.0f;
        float jstar = 1.7f * j;
        // 43.85965 is 1 / 0.0228, so M = ln(1 + 0.0228 * colorfulness) / 0.0228, and astar/bstar
        // are M projected on the hue angle.
        float M = ((float) Math.log((colorfulness * 0.0228f) + 1.0f)) * 43.85965f;
        // The arguments follow the constructor order (hue, chroma, lightness, q, m, s, jstar,
        // astar, bstar); jstar = 1.7J / (1 + 0.007J), for example J = 50 gives 85 / 1.35 ≈ 62.96.
        return new Cam16(atanDegrees, chroma, j, q, colorfulness, s, jstar / (1.0f + (j * 0.007f)), M * ((float) Math.cos(huePrime)), M * ((float) Math.sin(huePrime)));
    }

    /**
     * Builds an instance from lightness, chroma and hue without any ARGB input, using the same
     * jstar, astar and bstar formulas as fromArgb.
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float q = (4.0f / viewingConditions.c) * ((float) Math.sqrt(lightness / 100.0d)) * (viewingConditions.aw + 4.0f);
        float colorfulness = chroma * viewingConditions.flRoot;
        return new Cam16(hue, chroma, lightness, q * viewingConditions.flRoot, colorfulness, ((float) Math.sqrt(chroma / ((float) Math.sqrt(lightness / 100.0d)) * viewingConditions.c / (viewingConditions.aw + 4.0f))) * 50.0f, (1.7f * lightness) / ((0.007f * lightness) + 1.0f), ((float) Math.log((colorfulness * 0.0228d) + 1.0d)) * 43.85965f * ((float) Math.cos((3.1415927f * hue) / 180.0f)), ((float) Math.log((colorfulness * 0.0228d) + 1.0d)) * 43.85965f * ((float) Math.sin((3.1415927f * hue) / 180.0f)));
    }

    public int toArgb(ViewingConditions viewingConditions) {
        // A zero chroma or zero lightness forces alpha to 0, which avoids dividing by sqrt(0).
        float alpha = (chroma == 0.0f || lightness == 0.0f) ? 0.0f : chroma / ((float) Math.sqrt(lightness / 100.0d));
        // Inverts the forward step alpha = factor * t^0.9 by raising alpha / factor to the power 1
        // / 0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d), 1.1111111111111112d);
        float radHue = (3.1415927f * hue) / 180.0f;
        float eHue = 0.25f * ((float) (Math.cos(radHue + 2.0d) + 3.8d));
        // Inverts J = 100 * (ac / aw)^(c * z) to recover the achromatic response from lightness.
        float ac = viewingConditions.aw * ((float) Math.pow(lightness / 100.0d, (1.0d / viewingConditions.c) / viewingConditions.z));
        float p1 = (((50000.0f / 13.0f) * eHue) * viewingConditions.nc) * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float sinHue = (float) Math.sin(radHue);
        float cosHue = (float) Math.cos(radHue);
        // Solves for the opponent magnitude gamma from p2, t and the hue; a and b are then its
        // projections on the hue angle.
        float gamma = (23.0f * (p2 + 0.305f) * t) / (((108.0f * t) * sinHue) + ((23.0f * p1) + ((11.0f * t) * cosHue)));
        float a = gamma * cosHue;
        float b = gamma * sinHue;
        // Recombines p2, a and b into the three adapted cone responses.
        float rA = ((((460.0f * p2) + (451.0f * a)) + (288.0f * b)) / 1403.0f) / 1.0f;
        float gA = (((460.0f * p2) - (891.0f * a)) - (261.0f * b)) / 1403.0f;
        float bA = (((460.0f * p2) - (220.0f * a)) - (6300.0f * b)) / 1403.0f;
        // Undoes the forward compression; the exponent 2.380952... is 1 / 0.42, and Math.max keeps
        // the base at 0 or above before the power is taken.
        float rCBase = (float) Math.max(0.0d, (27.13d * Math.abs(rA)) / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, (27.13d * Math.abs(gA)) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, (27.13d * Math.abs(bA)) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(bCBase, 2.380952380952381d));
        // Divides by the white-point scale to undo the adaptation that fromArgb applied by
        // multiplying.
        float rF = rC / viewingConditions.rgbWhiteScale[0];
        float gF = gC / viewingConditions.rgbWhiteScale[1];
        float bF = bC / viewingConditions.rgbWhiteScale[2];
        // The coneToXyz matrix maps the unadapted cone values back, and the three sums are passed
        // to ColorConverter.xyzToArgb.
        float linR = (NullChecks.coneToXyz[0][0] * rF) + (NullChecks.coneToXyz[0][1] * gF) + (NullChecks.coneToXyz[0][2] * bF);
        float linG = (NullChecks.coneToXyz[1][0] * rF) + (NullChecks.coneToXyz[1][1] * gF) + (NullChecks.coneToXyz[1][2] * bF);
        float linB = (NullChecks.coneToXyz[2][0] * rF) + (NullChecks.coneToXyz[2][1] * gF) + (NullChecks.coneToXyz[2][2] * bF);
        return ColorConverter.xyzToArgb(linR, linG, linB);
    }
}

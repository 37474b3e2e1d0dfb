package jp.co.fennevo.reserve.score.coursemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.crypto.ErrorCode;
import app.datasource.CourseLoader;
import app.geo.UtmConverter;
import app.geo.UtmCoordinates;
import app.log.CachePaths;
import jp.co.fennevo.reserve.score.model.coursemap.CoursePoint;
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager;
import jp.co.fennevo.reserve.score.model.coursemap.GolfCourseModel;
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel;
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel.ToGreenType;
import jp.co.fennevo.reserve.score.model.coursemap.ObjectPoint;
import jp.co.fennevo.reserve.score.testing.AppTest;

/**
 * The geometry the course map rests on, over hole 1 of the served 北の杜ゴルフクラブ (glx-10003): a straight hole,
 * tees t1..t3 at 371 / 346 / 286 yd from the green's centre, a green 30 m deep and 24 m wide, the hole's outline 90 m
 * wide from 15 m behind the back tee to 28 m past the green, in a 160 px wide image at 1.25 m a pixel.
 */
public class CourseMapRulesTest extends AppTest {

    private static final double YARD = 0.9144;

    @Test
    public void servedHoleIsMeasuredAndProjectedTrue() throws Exception {
        CourseMapTest.signIn(null);
        CourseMapTest.download();
        HoleModel hole = new GolfCourseModel(CourseMapTest.GC_ID).selectHole(1, "1", 1);
        assertNotNull(hole);

        // tees from "t<n>", each its yardage from the green's centre; the green's edges 15 m before and beyond it
        Map<ToGreenType, ObjectPoint> green = hole.getGreens(HoleModel.GreenSide.MAIN);
        CoursePoint center = green.get(ToGreenType.CENTER).getPoint();
        int[] yards = {371, 346, 286};
        assertEquals(3, hole.getTees().size());
        for (int no = 1; no <= 3; no++) assertEquals(yards[no - 1] * YARD, hole.getTee(no).getPoint().calcDistanceP2P(center), 0.5);
        CoursePoint tee = hole.getTee(1).getPoint();
        assertEquals(371 * YARD - 15, tee.calcDistanceP2P(green.get(ToGreenType.FRONT).getPoint()), 0.5);
        assertEquals(371 * YARD + 15, tee.calcDistanceP2P(green.get(ToGreenType.BACK).getPoint()), 0.5);
        assertEquals(24, green.get(ToGreenType.LEFT).getPoint().calcDistanceP2P(green.get(ToGreenType.RIGHT).getPoint()), 0.5);

        // the hole's plane: origin at the image's top left, x to the right, y down; distances kept
        assertEquals(0, hole.createPoint(hole.getStandardLat(), hole.getStandardLon()).getPureXY().getFirst(), 1e-6);
        CoursePoint right = hole.createPoint(hole.getSquare().getRt().getFirst(), hole.getSquare().getRt().getSecond());
        assertEquals(160 * 1.25, right.getPureXY().getFirst(), 1);
        assertEquals(0, right.getPureXY().getSecond(), 1);
        assertTrue(tee.getPureXY().getSecond() > center.getPureXY().getSecond());
        assertEquals(tee.calcDistanceP2P(center), Math.hypot(tee.getPixelX() - center.getPixelX(), tee.getPixelY() - center.getPixelY()), 1);
        // the image's left edge leans by lb's x: points on it come out at x = 0, and the correction undoes itself
        CoursePoint lb = hole.getLb();
        assertEquals(0, GLXManager.Companion.correctXDegreeDiff(lb.getPureXY().getFirst(), lb.getPureXY().getSecond(), lb), 1e-9);
        assertEquals(37.5, GLXManager.Companion.removeXDegreeDiff(GLXManager.Companion.correctXDegreeDiff(37.5, 120, lb), 120, lb), 1e-9);
        assertEquals(37.5, GLXManager.Companion.correctXDegreeDiff(37.5, 120, null), 0);

        // the next-hole offer: within 20 m of a tee, not on the green
        assertTrue(hole.isInboundsAutoPoint(hole.getTee(2).getPoint().getLat(), hole.getTee(2).getPoint().getLon()));
        assertFalse(hole.isInboundsAutoPoint(center.getLat(), center.getLon()));

        // the outline (H1.shp through ShapeReader) in image pixels: the rectangle the hole's image is cut to
        List<?> outline = (List<?>) CourseLoader.INSTANCE.getShapePoints(app).getSecond();
        int[][] corners = {{44, 8}, {116, 8}, {116, 314}, {44, 314}};
        for (int[] c : corners) {
            assertTrue("corner " + c[0] + "," + c[1] + " in " + outline, outline.stream().map(Point.class::cast)
                    .anyMatch(p -> Math.abs(p.x - c[0]) <= 2 && Math.abs(p.y - c[1]) <= 2));
        }

        // another course whose files are not on the phone does not load, and the one before is not taken for it
        assertEquals(ErrorCode.COURSE_NOT_LOADED, CourseLoader.INSTANCE.loadCourse(new CachePaths(app, "glx-10001"), "glx-10001"));
    }

    @Test
    public void utmCoordinatesRoundTrip() {
        // on the equator at zone 31's central meridian: 500 km east, 0 north
        String[] utm = UtmCoordinates.INSTANCE.toUtm(0, 3);
        assertEquals("31", utm[0]);
        assertEquals("N", utm[1]);
        assertEquals(500000, Double.parseDouble(utm[2]), 0.01);
        assertEquals(0, Double.parseDouble(utm[3]), 0.01);
        // and back, in both hemispheres (UtmShape converts UTM points so)
        for (double[] latLon : new double[][] {{42.889, 141.579}, {-33.8688, 151.2093}}) {
            String[] u = UtmCoordinates.INSTANCE.toUtm(latLon[0], latLon[1]);
            double[] back = UtmConverter.INSTANCE.utmToLatLng(u[0] + u[1] + " " + u[2] + " " + u[3]);
            assertEquals(latLon[0], back[0], 1e-5);
            assertEquals(latLon[1], back[1], 1e-5);
        }
    }
}

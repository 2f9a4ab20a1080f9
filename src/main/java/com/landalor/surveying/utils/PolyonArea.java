/*
 * Tracks distance travelled and covered area from a stream of GPS fixes. draw_int resets the
 * shared static state, fixes the origin at the first fix and seeds the coverage shape; it has to
 * run before method, which reads that origin and shape. Each call to method projects a fix,
 * filters jumps, tiny moves and outliers, adds mileage, then computes area either by a shoelace
 * sum of the path plus a strip, or by unioning buffered segments with JTS and walking the outline.
 * Every field is static, so all instances share one track.
 */
package com.landalor.surveying.utils;

import java.util.Locale;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

public class PolyonArea {
    private static int cmpcnt=0;
    /**
     * cos is the slope correction that both outputs are divided by; total_areaf is a signed
     * shoelace sum.
     */
    private static double total_area = 0,total_areaf,total_mil = 0,dx_gps=0,dy_gps=0,cos=1;
    private static int PointCont,Work_MODE,Work_END=0;
    /**
     * Perimeter walked in the outline loop of method; the local SL declared in method shadows it.
     */
    private static double SL;
    private static double [] point_now = new double[2];
    private static double [] point_old = new double[2];
    private static double [] point_int = new double[2];
    /**
     * Working width from draw_int, used as the buffer radius and the strip width.
     */
    private static Double distance=0.0;
    private static GeometryFactory geoFactory=new GeometryFactory();
    private static WKTReader reader=new WKTReader(geoFactory);
    static String str1,str2;
    static Geometry polygonO;


    public void draw_int(double GPS_Y,double GPS_X,double Car_long,int Work_MODE_SET,int podu)
    {
        Work_MODE=Work_MODE_SET;
        distance=Car_long;
        total_area = 0;
        total_areaf = 0;
        total_mil = 0;
        dx_gps=0;
        dy_gps=0;
        PointCont=1;
        cmpcnt=0;
        // Slopes outside 0 to 60 degrees fall back to flat; 60 gives cos 0.5, doubling both
        // outputs.
        if(podu>60||podu<0)
        {
            podu=0;
        }
        cos=Math.cos(6.28318*podu/360);
        Work_END=-1;
        point_int = GpsMath.GPS_TO_XY(GPS_Y, GPS_X);

        // Seed line near the origin, buffered below, so the first union has a shape to join;
        // Locale.US keeps a dot decimal separator that WKTReader parses.
        str1="LINESTRING("+String.format(Locale.US,"%.2f %.2f,%.2f %.2f)",0.0,0.0,0.1,0.1);
        try {
            polygonO=reader.read(str1);
        } catch (ParseException e) {
            polygonO =null;
            e.printStackTrace();
        }
        polygonO=polygonO.buffer(distance);
        // Matches the seed line's end so the first segment starts there.
        point_old[0]=0.1;
        point_now[0]=0.1;
        point_old[1]=0.1;
        point_now[1]=0.1;
    }
    public double[] method(double GPS_Y,double GPS_X)
    {      double[] out_PL=new double[10];
        // Prefilled with the current totals so every early return reports the last values.
        out_PL[0]=total_mil/cos;
        out_PL[1]=total_area/cos;
        out_PL[2]=Work_END;
        if(GPS_Y == 0 ||GPS_X == 0) {

            return out_PL;
        }
        point_now= GpsMath.GPS_TO_XY(GPS_Y ,  GPS_X);
        point_now[0]=point_now[0]-dx_gps;
        point_now[1]=point_now[1]-dy_gps;
        if(point_now==point_int)return out_PL;
        // A jump over 5000 m from the last point is stored as an offset and subtracted from later
        // fixes; e.g. last point at 10 m and new at 6010 m gives dx_gps 6000, so the next fix
        // there maps back to 10.
        if(Math.abs(point_now[0]-point_int[0]-point_old[0])>5000||Math.abs(point_now[1]-point_int[1]-point_old[1])>5000){
            dx_gps=point_now[0]-point_int[0]-point_old[0];
            dy_gps=point_now[1]-point_int[1]-point_old[1];
            return out_PL;
        }
        point_now[0]=point_now[0]-point_int[0];
        point_now[1]=point_now[1]-point_int[1];
        double  SL=GpsMath.BL2XY(point_old[0],point_old[1],point_now[0],point_now[1]);

        //移动距离不足2米时不处理
        if(SL<2)
        {

            return out_PL;
        }
        // Drops up to five straight fixes over 30 m and accepts the sixth; only the outline walk
        // below raises PointCont above 3, so mode 1 never filters here.
        if(PointCont>3&&cmpcnt<5&&SL>30)
        {
            cmpcnt=cmpcnt+1;
            return out_PL;
        }
        cmpcnt=0;
        total_mil = SL+total_mil;

        if(Work_MODE==1){
            // Signed triangle area of origin, old and new point; the absolute sum plus half width
            // times mileage gives the area, e.g. width 2 over 100 m adds 100 m².
            total_areaf=total_areaf+(0.5*(point_now[1]*point_old[0]-point_now[0]*point_old[1]));
            total_area=Math.abs(total_areaf)+0.5*total_mil*distance;
            // Ends once back within 5 m of the origin with over 130 m²; Work_END then stays 1
            // until draw_int.
            if(GpsMath.BL2XY(0,0,point_now[0],point_now[1])<5&&total_area>130){
                Work_END=1;

            }
        }else {
            // Width below 1 m reports zeros and returns before point_old is advanced.
            if(distance<1){
                out_PL[0]=0;
                out_PL[1]=0;
                out_PL[2]=Work_END;
                return out_PL;
            }
            double x1 = point_old[0], y1 = point_old[1];
            // WKT gets northing as X and easting as Y; the loop below swaps them back. %.2f rounds
            // to centimetres.
            str2="LINESTRING("+String.format(Locale.US,"%.2f %.2f,%.2f %.2f)",point_old[1],point_old[0],point_now[1],point_now[0]);
            Geometry polygonM=null;
            try {
                polygonM=reader.read(str2);
            } catch (ParseException e) {

                e.printStackTrace();
            }
            polygonM=polygonM.buffer(distance);
            polygonO=polygonO.union(polygonM);//并集

            // Vertices of the whole union, outline by outline.
            Coordinate coords[] = polygonO.getCoordinates();
            int n1=coords.length;
            double [] m=new double[2];
            double x2,y2,L=0.0,S1=0,x3=0,y3=0;
            int p1=0;
            PointCont=0;
            PolyonArea.SL=0.0;
            total_areaf=0;
            double LL= 0;
            double L_tmp=0,S_tmp=0;
            //第二次回到起点附近时的面积与周长，未出现时为0
            double L_end=0,S_end=0;
            for (int i = 0; i < n1; i++) {
                m[1]=coords[i].x;
                m[0]=coords[i].y;
                if(i==0){
                    x1 = m[0];
                    y1 = m[1];
                    PointCont=0;
                    x3 = x1;
                    y3 = y1;
                }else {

                    PointCont++;
                    x2 = m[0];
                    y2 = m[1];
                    LL = GpsMath.BL2XY(x1, y1, x2, y2);
                    // The first ten vertices only advance the counter, so the first shoelace term
                    // spans vertex 0 to vertex 11; steps under 1 m are skipped without moving x1,
                    // so the next step is measured from the same vertex.
                    if (PointCont > 10) {
                        if (LL < 1) {
                            continue;
                        }
                        S1 = (0.5 * (x1 * y2 - y1 * x2));
                        total_areaf = total_areaf + S1;
                        x1 = x2;
                        y1 = y2;
                        PolyonArea.SL = PolyonArea.SL + LL;
                    }
                    L = GpsMath.BL2XY(x3, y3, x2, y2);
                    // p1 goes 0 to 1 the first time the walk is within twice the width of the
                    // first vertex after 20 m of perimeter, recording S_tmp; leaving sets 2; the
                    // next return records S_end and stops.
                    if (L < distance * 2  && PolyonArea.SL > 20) {
                        if (p1 == 0) {
                            p1 = 1;
                            S_tmp = Math.abs(total_areaf);
                            L_tmp = PolyonArea.SL;
                        }
                        if (p1 == 2) {
                            S_end = Math.abs(total_areaf);
                            L_end = PolyonArea.SL;
                            break;
                        }
                    } else {
                        if (p1 == 1) {
                            p1 = 2;
                        }
                    }

                }
            }
            // Takes the larger loop and subtracts half width times its perimeter; e.g. 500 m²,
            // width 2, 100 m gives 400.
            if(S_tmp>S_end) {
                total_area = S_tmp - 0.5 * distance * L_tmp;
            }else{
                total_area = S_end - 0.5 * distance * L_end;
            }
        }
        if(total_area<0)
            total_area=0;
        out_PL[0]=total_mil/cos;
        out_PL[1]=total_area/cos;
        out_PL[2]=Work_END;

        // Advanced only for accepted fixes, so every filter above measures against the last
        // accepted point.
        point_old[0]=point_now[0];
        point_old[1]=point_now[1];
        return out_PL;
    }

    static String read_V()
    {
        return "GPS_Math_V1.1.20230310";
    }
}

/*
 * Converts latitude/longitude to planar metres in 6-degree zones and provides plane helpers:
 * straight-line distance, a distance limited to a band, and dot, cross and pseudo-angle values for
 * integer points. GPS_TO_XY is the projection used by PolyonArea; the other methods only read
 * their arguments and keep no state.
 */
package com.landalor.surveying.utils;

import android.graphics.Point;

public class GpsMath 
{
	public GpsMath()
	{

	}
	
	//GPS转XY坐标（按6度分带投影）
	public static double[] GPS_TO_XY(double LatData,double LonData)
	{
		double[] xy = new double[2];

		double R = 6378137;
		//椭球第一偏心率平方
		double O = 0.0066943799901413165;
		double C0 = 0.006649565266688912;
		// Zone index from truncated longitude; for 116.4 it gives 19, so the central meridian is
		// 117 degrees and Cls is 20,500,000, putting the zone number in front of the easting.
		int Sjcc = (int) (LonData/6);
		double Cls = (Sjcc+1)*1000000L+500000L;
		// Converts degrees to radians; the same factor is applied to longitude below.
		double CO = LatData * 0.0174532925199433;
		double N = R / Math.sqrt(1 - O * Math.sin(CO) * Math.sin(CO));
		double T = Math.tan(CO) * Math.tan(CO);
		double C = C0 * Math.cos(CO) * Math.cos(CO);
		// Offset from the zone's central meridian, 6*Sjcc+3 degrees.
		double A = (LonData * 0.0174532925199433 - (Sjcc * 6 + 3) * 0.0174532925199433) * Math.cos(CO);
		//子午线弧长
		double S = (0.9983242984527954 * CO - 0.002514607060518705 * Math.sin(CO * 2)
				+ 2.6390465943376213e-06 * Math.sin(CO * 4) - 3.4180460865957878e-09 * Math.sin(CO * 6)) * R;
		double M = 5 - T + 9 * C + 4 * C * C;

		double U = S + N * Math.tan(CO) * (A * A / 2 + M * A * A * A * A / 24
				+ (61 - T * 58 + T * T + C * 600 - 2.194356538007341) * A * A * A * A * A * A / 720);
		double V = N * (A + (1 - T + C) * A * A * A / 6
				+ (5 - 18 * T + T * T + 72 * C - 0.3856747854679569) * A * A * A * A * A / 120);

		// xy[0] is the easting with the zone prefix, xy[1] the northing; PolyonArea reads them in
		// that order.
		xy[0] = V + Cls;
		xy[1] = U;

		return xy;
	}
	
	//两点间长度
	public static double BL2XY(double x1, double y1, double x2, double y2)
	{
		double x_dist = Math.abs(x1-x2);
		double y_dist = Math.abs(y1-y2);
		double result = Math.sqrt(x_dist*x_dist + y_dist*y_dist);
		return result;
	}
	
	//两点距离在R/10到R之间时返回该距离，否则返回0
	public static double SN2XY(int x1, int y1, int x2, int y2, int R)
	{
	    // Rejects on either axis before the square root is taken.
	    if (Math.abs(x1-x2)>R) return 0;
	    if (Math.abs(y1-y2)>R) return 0;
	    
	    double x_dist = Math.abs(x1-x2);
	    double y_dist = Math.abs(y1-y2);
	    double result = Math.sqrt(x_dist*x_dist + y_dist*y_dist);

	    if (result>R) return 0;
	    // R/10 is integer division: with R=25 the lower bound is 2, so a distance of 2 is kept.
	    if (result<R/10) return 0;
		return result;
	}
	
	/**
	 * Returns a pseudo-angle in [0,4) that grows with the turn from OA to OB: 0 for the same
	 * direction, 1 for perpendicular with positive cross product, 2 for opposite, 3 for
	 * perpendicular with negative cross product; e.g. A=(1,0), O=(0,0), B=(0,1) gives 1.
	 */
	public static double angle(Point A, Point O, Point B)
	{
		//以O为交点上的夹角，夹角按逆时针方向，朝向A边
		int AxB_value = AxB(A,O,B);
		double len1 = Math.sqrt((A.x-O.x)*(A.x-O.x) + (A.y-O.y)*(A.y-O.y));
		double len2 = Math.sqrt((B.x-O.x)*(B.x-O.x) + (B.y-O.y)*(B.y-O.y));
		
		double len = len1*len2;
		// Either vector has zero length, so no direction exists and 0 is returned.
		if (len == 0) return 0;
		
		int A_B_value = A_B(A,O,B);
		if (AxB_value == 0)
		{
			// Collinear case: both component products non-positive means opposite directions,
			// giving 2; otherwise same direction, 0.
			if ((A.x-O.x)*(B.x-O.x)<=0 && (A.y-O.y)*(B.y-O.y)<=0) return 2.0;
			else return 0;
		}
		else if (AxB_value > 0)
		{
			if (A_B_value == 0) return 1;
			else return 1.0 - A_B_value/len;
		}
		else
		{
			if (A_B_value == 0) return 3.0;
			else return 3.0 + A_B_value/len;
		}
	}


	//计算A·B（点积）
	public static int A_B(Point A, Point O, Point B)
	{
		int result = ((A.x-O.x)*(B.x-O.x) + (A.y-O.y)*(B.y-O.y));
		return result;
	}
	
	//计算AxB（叉积）
	public static int AxB(Point A, Point O, Point B)
	{
	    Point vector1 = new Point(A.x-O.x,A.y-O.y);
	    Point vector2 = new Point(B.x-O.x,B.y-O.y);
		int result = vector1.x*vector2.y - vector1.y*vector2.x;
		return result;
	}

}

/*
 * Holds process-wide mirror and rotation flags, both false until set. The static getters and
 * setters read and write the fields directly.
 */
package garveza;

/**
 * 镜像与旋转标志
 */

public class GarveZaFlags {
    public static boolean mirrorFlag = false;//是否镜像
    public static boolean rotateFlag = false;//是否旋转
    public static boolean getRotateFlag(){return rotateFlag;}
    public static boolean getMirrorFlag(){return mirrorFlag;}
    public static void setRotateFlag(boolean value){rotateFlag=value;}
    public static void setMirrorFlag(boolean value){mirrorFlag=value;}
}

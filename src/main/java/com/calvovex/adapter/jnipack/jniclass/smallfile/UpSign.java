/*
 * Describes one file to upload: the file, whether a thumbnail is wanted, and a file type code. All
 * three are set and read through the public accessors.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

public class UpSign {
    String sFile;
    boolean blThumb;
    int iFileType;

    public UpSign(){}

    public void setFile(String file)
    {
        sFile = file;
    }
    public String getFile()
    {
        return sFile;
    }
    public void setThumbNail(boolean ifThumb)
    {
        blThumb = ifThumb;
    }
    public boolean getThumbNail()
    {
        return blThumb;
    }

    public void setFileType(int fileType){
        iFileType=fileType;
    }

    public int getFileType(){ return iFileType; }
}

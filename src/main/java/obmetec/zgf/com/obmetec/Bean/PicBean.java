/*
 * Holds up to three picture strings, each paired with a boolean flag, plus a separate list of
 * strings. Every member is a plain getter or setter, and nothing links the three slots to the
 * list.
 */
package obmetec.zgf.com.obmetec.Bean;

import java.util.List;

public class PicBean {

    private String pic1;
    /**
     * The boolean accessors are named isFile1 and setFile1, following the bean convention; the
     * flag stays false until it is set.
     */
    private boolean isFile1;

    private String pic2;
    private boolean isFile2;

    private String pic3;
    private boolean isFile3;

    private List<String> list;


    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public boolean isFile1() {
        return isFile1;
    }

    public void setFile1(boolean file1) {
        isFile1 = file1;
    }


    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public boolean isFile2() {
        return isFile2;
    }

    public void setFile2(boolean file2) {
        isFile2 = file2;
    }


    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public boolean isFile3() {
        return isFile3;
    }

    public void setFile3(boolean file3) {
        isFile3 = file3;
    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

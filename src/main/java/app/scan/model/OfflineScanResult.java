/*
 * Pairs an MD5 string with an integer score, both changeable through setters; toString prints them
 * as offlineScanResult{md5='…', score=…}, with the md5 in single quotes.
 */
package app.scan.model;

public class OfflineScanResult {
    private String md5;
    private int score;

    public OfflineScanResult(String m, int s) {
        this.md5 = m;
        this.score = s;
    }

    public String getMd5() {
        return md5;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "offlineScanResult{" +
                "md5='" + md5 + '\'' +
                ", score=" + score +
                '}';
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

/*
 * Plain holder of three chars, a count, and a scale that starts at 1.
 */
package unnamed;

class CharRecord {

    char first;
    char second;
    char third;
    int count;
    int scale = 1;
}

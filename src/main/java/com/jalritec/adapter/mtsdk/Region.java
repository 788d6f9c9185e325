/*
 * Builds fixed mixing layouts as lists of rectangular cells. The constructor switches on a shape
 * and a layout enum and appends one RegionNode per cell to the public region list. Each node gets
 * a string id, the shape name and four fraction strings. Across the cases the first pair steps
 * through grid positions while the second pair stays the cell size, so they read as offset and
 * size within a unit canvas. Nothing is computed at run time; every layout is a literal table, and
 * both enums are nested here.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class Region {
    /**
     * Filled once by the constructor and left empty when no case matches. It is public and
     * mutable, so callers can still add or remove cells afterwards.
     */
    public List<RegionNode> region;

    /**
     * Cell ids count up from "1" in reading order, top rows first and then left to right, so
     * matching streams to cells by id gives a stable order. A null shape or layout makes the
     * switch throw NullPointerException. An enum constant added later without a case leaves the
     * list empty.
     */
    public Region(EnumShape shape, EnumLayout layout){
        this.region = new ArrayList<>();
        switch (shape){
            // rectangle is the only EnumShape constant, so this case holds every table, and each
            // node is tagged "rectangle".
            case rectangle:
                switch (layout){
                    // A single cell covering the whole canvas, at offset 0,0 with size 1 by 1.
                    case ONE:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1","1"));
                        break;
                    }
                    // Two half-by-half cells side by side. The top offset of 1/4 centres them
                    // vertically, leaving the strips from 0 to 1/4 and from 3/4 to 1 empty.
                    case TWO:{
                        this.region.add(new RegionNode("1","rectangle","0","1/4","1/2","1/2"));
                        this.region.add(new RegionNode("2","rectangle","1/2","1/4","1/2","1/2"));
                        break;
                    }
                    // One half-size cell centred on the top row at left 1/4 (1/4 + 1/2 = 3/4
                    // leaves equal margins), above two half-size cells that fill the bottom half.
                    case THREE:{
                        this.region.add(new RegionNode("1","rectangle","1/4","0","1/2","1/2"));
                        this.region.add(new RegionNode("2","rectangle","0","1/2","1/2","1/2"));
                        this.region.add(new RegionNode("3","rectangle","1/2","1/2","1/2","1/2"));
                        break;
                    }
                    // A 2 by 2 grid of half-size cells, filled top-left, top-right, bottom-left,
                    // then bottom-right.
                    case FOUR:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/2","1/2"));
                        this.region.add(new RegionNode("2","rectangle","1/2","0","1/2","1/2"));
                        this.region.add(new RegionNode("3","rectangle","0","1/2","1/2","1/2"));
                        this.region.add(new RegionNode("4","rectangle","1/2","1/2","1/2","1/2"));
                        break;
                    }
                    // A full-width main cell 3/4 tall, with three cells of width 1/3 across the
                    // bottom quarter at left 0, 1/3 and 2/3.
                    case FOUR_A:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1","3/4"));
                        this.region.add(new RegionNode("2","rectangle","0","3/4","1/3","1/4"));
                        this.region.add(new RegionNode("3","rectangle","1/3","3/4","1/3","1/4"));
                        this.region.add(new RegionNode("4","rectangle","2/3","3/4","1/3","1/4"));
                        break;
                    }
                    // Three 1/3 squares across the top third, then two half-width cells 2/3 tall
                    // below them; the heights sum to 1/3 + 2/3 = 1.
                    case FIVE:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/3","1/3"));
                        this.region.add(new RegionNode("2","rectangle","1/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("3","rectangle","2/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("4","rectangle","0","1/3","1/2","2/3"));
                        this.region.add(new RegionNode("5","rectangle","1/2","1/3","1/2","2/3"));
                        break;
                    }
                    // Two half-width cells 3/5 tall on top, and three third-width cells 2/5 tall
                    // below starting at top 3/5, so the rows meet exactly.
                    case FIVE_A:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/2","3/5"));
                        this.region.add(new RegionNode("2","rectangle","1/2","0","1/2","3/5"));
                        this.region.add(new RegionNode("3","rectangle","0","3/5","1/3","2/5"));
                        this.region.add(new RegionNode("4","rectangle","1/3","3/5","1/3","2/5"));
                        this.region.add(new RegionNode("5","rectangle","2/3","3/5","1/3","2/5"));
                        break;
                    }
                    // A 2/3 square main cell at top left, two 1/3 cells stacked in the right
                    // column and three 1/3 cells along the bottom row; the areas add to 4/9 + 5 ×
                    // 1/9 = 1.
                    case SIX:{
                        this.region.add(new RegionNode("1","rectangle","0","0","2/3","2/3"));
                        this.region.add(new RegionNode("2","rectangle","2/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("3","rectangle","2/3","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("4","rectangle","0","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("5","rectangle","1/3","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("6","rectangle","2/3","2/3","1/3","1/3"));
                        break;
                    }
                    // Lists the same ids, offsets and sizes as SIX, so the two constants currently
                    // give identical cells, and each table must be edited on its own for them to
                    // differ.
                    case SIX_A:{
                        this.region.add(new RegionNode("1","rectangle","0","0","2/3","2/3"));
                        this.region.add(new RegionNode("2","rectangle","2/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("3","rectangle","2/3","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("4","rectangle","0","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("5","rectangle","1/3","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("6","rectangle","2/3","2/3","1/3","1/3"));
                        break;
                    }
                    // Two rows of two 1/3 cells at left 1/6 and 1/2. The right edge is 1/2 + 1/3 =
                    // 5/6, leaving 1/6 margins on each side. A full row of three 1/3 cells follows
                    // at the bottom.
                    case SEVEN:{
                        this.region.add(new RegionNode("1","rectangle","1/6","0","1/3","1/3"));
                        this.region.add(new RegionNode("2","rectangle","1/2","0","1/3","1/3"));
                        this.region.add(new RegionNode("3","rectangle","1/6","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("4","rectangle","1/2","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("5","rectangle","0","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("6","rectangle","1/3","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("7","rectangle","2/3","2/3","1/3","1/3"));
                        break;
                    }
                    // A full-width main cell 3/5 tall above two rows of three cells, each 1/3 wide
                    // and 1/5 tall, at top 3/5 and 4/5.
                    case SEVEN_A:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1","3/5"));
                        this.region.add(new RegionNode("2","rectangle","0","3/5","1/3","1/5"));
                        this.region.add(new RegionNode("3","rectangle","1/3","3/5","1/3","1/5"));
                        this.region.add(new RegionNode("4","rectangle","2/3","3/5","1/3","1/5"));
                        this.region.add(new RegionNode("5","rectangle","0","4/5","1/3","1/5"));
                        this.region.add(new RegionNode("6","rectangle","1/3","4/5","1/3","1/5"));
                        this.region.add(new RegionNode("7","rectangle","2/3","4/5","1/3","1/5"));
                        break;
                    }
                    // A 3/4 square main cell at top left, three 1/4 cells down the right column at
                    // top 0, 1/4 and 1/2, and four 1/4 cells along the bottom row; 1 + 3 + 4 = 8.
                    case EIGHT:{
                        this.region.add(new RegionNode("1","rectangle","0","0","3/4","3/4"));
                        this.region.add(new RegionNode("2","rectangle","3/4","0","1/4","1/4"));
                        this.region.add(new RegionNode("3","rectangle","3/4","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("4","rectangle","3/4","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("5","rectangle","0","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("6","rectangle","1/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("7","rectangle","1/2","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("8","rectangle","3/4","3/4","1/4","1/4"));
                        break;
                    }
                    // A 3 by 3 grid of 1/3 squares; cell 5, at offset 1/3,1/3, is the centre.
                    case NINE:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/3","1/3"));
                        this.region.add(new RegionNode("2","rectangle","1/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("3","rectangle","2/3","0","1/3","1/3"));
                        this.region.add(new RegionNode("4","rectangle","0","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("5","rectangle","1/3","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("6","rectangle","2/3","1/3","1/3","1/3"));
                        this.region.add(new RegionNode("7","rectangle","0","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("8","rectangle","1/3","2/3","1/3","1/3"));
                        this.region.add(new RegionNode("9","rectangle","2/3","2/3","1/3","1/3"));
                        break;
                    }
                    // Cells are 1/4 wide and 1/3 tall. The first two rows hold three cells
                    // starting at left 1/8, so they span 1/8 to 7/8 and sit centred. The bottom
                    // row holds four cells edge to edge, giving 3 + 3 + 4 = 10.
                    case TEN:{
                        this.region.add(new RegionNode("1","rectangle","1/8","0","1/4","1/3"));
                        this.region.add(new RegionNode("2","rectangle","3/8","0","1/4","1/3"));
                        this.region.add(new RegionNode("3","rectangle","5/8","0","1/4","1/3"));

                        this.region.add(new RegionNode("4","rectangle","1/8","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("5","rectangle","3/8","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("6","rectangle","5/8","1/3","1/4","1/3"));

                        this.region.add(new RegionNode("7","rectangle","0","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("8","rectangle","1/4","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("9","rectangle","1/2","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("10","rectangle","3/4","2/3","1/4","1/3"));
                        break;
                    }
                    // Uses the same 1/4 by 1/3 cells as TEN, but only the top row is the centred
                    // three starting at 1/8. The middle and bottom rows hold four cells each,
                    // giving 3 + 4 + 4 = 11.
                    case ELEVENT:{
                        this.region.add(new RegionNode("1","rectangle","1/8","0","1/4","1/3"));
                        this.region.add(new RegionNode("2","rectangle","3/8","0","1/4","1/3"));
                        this.region.add(new RegionNode("3","rectangle","5/8","0","1/4","1/3"));

                        this.region.add(new RegionNode("4","rectangle","0","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("5","rectangle","1/4","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("6","rectangle","1/2","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("7","rectangle","3/4","1/3","1/4","1/3"));

                        this.region.add(new RegionNode("8","rectangle","0","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("9","rectangle","1/4","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("10","rectangle","1/2","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("11","rectangle","3/4","2/3","1/4","1/3"));
                        break;
                    }
                    // A full 4 by 3 grid of 1/4 by 1/3 cells, with ids running across each row
                    // before moving down.
                    case TWELVE:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/4","1/3"));
                        this.region.add(new RegionNode("2","rectangle","1/4","0","1/4","1/3"));
                        this.region.add(new RegionNode("3","rectangle","1/2","0","1/4","1/3"));
                        this.region.add(new RegionNode("4","rectangle","3/4","0","1/4","1/3"));

                        this.region.add(new RegionNode("5","rectangle","0","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("6","rectangle","1/4","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("7","rectangle","1/2","1/3","1/4","1/3"));
                        this.region.add(new RegionNode("8","rectangle","3/4","1/3","1/4","1/3"));

                        this.region.add(new RegionNode("9","rectangle","0","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("10","rectangle","1/4","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("11","rectangle","1/2","2/3","1/4","1/3"));
                        this.region.add(new RegionNode("12","rectangle","3/4","2/3","1/4","1/3"));
                        break;
                    }
                    // Cells shrink to 1/4 by 1/4 across four rows: three centred rows of three
                    // starting at left 1/8, then a bottom row of four, so 3 + 3 + 3 + 4 = 13.
                    case THIRTEEN:{
                        this.region.add(new RegionNode("1","rectangle","1/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("2","rectangle","3/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("3","rectangle","5/8","0","1/4","1/4"));

                        this.region.add(new RegionNode("4","rectangle","1/8","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("5","rectangle","3/8","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("6","rectangle","5/8","1/4","1/4","1/4"));

                        this.region.add(new RegionNode("7","rectangle","1/8","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("8","rectangle","3/8","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("9","rectangle","5/8","1/2","1/4","1/4"));

                        this.region.add(new RegionNode("10","rectangle","0","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("11","rectangle","1/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("12","rectangle","1/2","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("13","rectangle","3/4","3/4","1/4","1/4"));
                        break;
                    }
                    // Two centred rows of three quarter-size cells above two full rows of four,
                    // giving 3 + 3 + 4 + 4 = 14. The third-column offset is written "2/4" here,
                    // while other tables write "1/2" for the same position, so whatever reads
                    // these strings gets both spellings.
                    case FOURTEEN:{
                        this.region.add(new RegionNode("1","rectangle","1/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("2","rectangle","3/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("3","rectangle","5/8","0","1/4","1/4"));

                        this.region.add(new RegionNode("4","rectangle","1/8","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("5","rectangle","3/8","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("6","rectangle","5/8","1/4","1/4","1/4"));

                        this.region.add(new RegionNode("7","rectangle","0","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("8","rectangle","1/4","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("9","rectangle","2/4","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("10","rectangle","3/4","1/2","1/4","1/4"));

                        this.region.add(new RegionNode("11","rectangle","0","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("12","rectangle","1/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("13","rectangle","2/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("14","rectangle","3/4","3/4","1/4","1/4"));
                        break;
                    }
                    // One centred row of three quarter-size cells at left 1/8, 3/8 and 5/8, then
                    // three full rows of four, giving 3 + 4 + 4 + 4 = 15.
                    case FIFTEEN:{
                        this.region.add(new RegionNode("1","rectangle","1/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("2","rectangle","3/8","0","1/4","1/4"));
                        this.region.add(new RegionNode("3","rectangle","5/8","0","1/4","1/4"));

                        this.region.add(new RegionNode("4","rectangle","0","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("5","rectangle","1/4","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("6","rectangle","1/2","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("7","rectangle","3/4","1/4","1/4","1/4"));

                        this.region.add(new RegionNode("8","rectangle","0","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("9","rectangle","1/4","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("10","rectangle","1/2","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("11","rectangle","3/4","1/2","1/4","1/4"));

                        this.region.add(new RegionNode("12","rectangle","0","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("13","rectangle","1/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("14","rectangle","1/2","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("15","rectangle","3/4","3/4","1/4","1/4"));
                        break;
                    }
                    // A full 4 by 4 grid of 1/4 squares, with ids 1 to 16 running across each row,
                    // then down.
                    case SIXTEEN:{
                        this.region.add(new RegionNode("1","rectangle","0","0","1/4","1/4"));
                        this.region.add(new RegionNode("2","rectangle","1/4","0","1/4","1/4"));
                        this.region.add(new RegionNode("3","rectangle","1/2","0","1/4","1/4"));
                        this.region.add(new RegionNode("4","rectangle","3/4","0","1/4","1/4"));

                        this.region.add(new RegionNode("5","rectangle","0","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("6","rectangle","1/4","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("7","rectangle","1/2","1/4","1/4","1/4"));
                        this.region.add(new RegionNode("8","rectangle","3/4","1/4","1/4","1/4"));

                        this.region.add(new RegionNode("9","rectangle","0","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("10","rectangle","1/4","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("11","rectangle","1/2","1/2","1/4","1/4"));
                        this.region.add(new RegionNode("12","rectangle","3/4","1/2","1/4","1/4"));

                        this.region.add(new RegionNode("13","rectangle","0","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("14","rectangle","1/4","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("15","rectangle","1/2","3/4","1/4","1/4"));
                        this.region.add(new RegionNode("16","rectangle","3/4","3/4","1/4","1/4"));
                        break;
                    }
                }
        }

    }

    /**
     * Each of the twenty constants has its own case in the constructor, so a new constant needs a
     * new case or it yields an empty region list. Each constant with the _A suffix gives a second
     * arrangement with the same cell count as its unsuffixed partner.
     */
    public enum EnumLayout {
        ONE, TWO, THREE, FOUR, FOUR_A, FIVE, FIVE_A, SIX, SIX_A, SEVEN, SEVEN_A, EIGHT, NINE, TEN, ELEVENT, TWELVE, THIRTEEN, FOURTEEN, FIFTEEN, SIXTEEN
    }

    /**
     * Has a single constant, matching the one outer case and the shape string written into each
     * node.
     */
    public enum EnumShape {
        rectangle
    }
}

/*
 * Holds the fixed text for the quiz and result screens as package-private string arrays, with no
 * methods. The word-problem arrays come in groups of four for addition, subtraction,
 * multiplication and division. In each group, the entries at one index in arrays 1 to 4 read in
 * order as a single problem, with room for a quantity between fragments. The DivQuestions arrays
 * come in pairs of numbers, and the one-element Rmessage arrays hold the grade texts the result
 * screen picks by score band. Every field is an instance array built by its own initializer, so
 * two instances never share an array.
 */
package com.alrovio.justnumbers;

// this class is a group of arrays
// that have the answers and questions


class AnswerLibrary {
    /**
     * Twenty entries; the result screen uses this length as the maximum score in its "You scored X
     * out of 20" text, so adding or removing entries changes that total.
     */
    String gameLevel[] = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20"};

    /**
     * Shown for a final score of 19 or 20; read at index 0, so it must keep at least one entry.
     */
    String Rmessage[] = {
            "Awesome!!!"
    };

    /**
     * Shown for scores of 17 or 18, also read at index 0.
     */
    String Rmessage2[] = {
            "Excellent!"
    };

    /**
     * Shown for scores of 15 or 16, also read at index 0.
     */
    String Rmessage3[] = {
            "Good Work!"
    };

    /**
     * Shown for every score that misses the three higher bands, including a missing score read as
     * 0.
     */
    String Rmessage4[] = {
            "Try Again!"
    };

    /**
     * Opening fragment of each addition problem; index 0 here with index 0 of the next three
     * arrays reads "Peter shipped … bags by truck. He still has … bags." followed by the question.
     */
    String  GameQuestion1[] = {
            "Peter shipped", "You used", "James ate", "The baker made",
            "Tim picked", "Mark read", "Mother made", "Teacher has", "Kevin picked",
            "Richard has", "I have", "Mango tree had", "Ashlyn made", "Adam has",
            "Sam bought", "Ben has", "Ruby picked", "Carol used", "Rick has",
            "Lisa bought"};

    /**
     * Middle fragment, placed after the first quantity, so its wording must agree with the entry
     * at the same index in GameQuestion1 and GameQuestion3.
     */
    String GameQuestion2[] = {
            "bags by truck. He still has",
            "stickers in your sticker book. You still have",
            "oranges from the basket. He still has",
            "cakes. He also made", "strawberries. Later he picked",
            "pages of his book yesterday. Today he read",
            "cookies. She also made",
            "people in her class, she gave each person one sticker. She still has",
            "apples. Later he picked", "more raisins than Eric. Eric has",
            "pens. If Tim gives me", "mangoes on it last week.",
            "cookies yesterday and", "gold fish and", "pies. He also bought",
            "pencils and his sister has", "pears. Later she picked",
            "sheets of colored paper. There are still", "marbles. Bob has",
            "notebooks. She also bought"};

    /**
     * Closing fragment after the second quantity; it ends the statement before the question in
     * GameQuestion4.
     */
    String GameQuestion3[] = {
            "bags.","left.","left.","more cookies than cakes.","more.",
            "more pages.","more cupcakes than cookies.","stickers left.","more.",
            "raisins.","pens.","new mangoes grew this week.","more today.","red fish in the pond.",
            "more pizzas than pies.", "more pencils than him.", "more.",
            "sheets of colored paper remaining.", "more than Rick.",
            "more pencils than notebooks."
    };

    /**
     * Question asked about the problem at the same index; editing one array without the other
     * three breaks the sentence for that index.
     */
    String GameQuestion4[] = {
        "How many bags did he have before, he shipped any?",
        "How many stickers were in your sticker book at first?",
        "How many oranges were in the basket before he ate any?",
        "How many cookies did he make?",
        "How many strawberries did he pick in all?",
        "How many pages did he read altogether?",
        "How many cupcakes did she make?",
        "How many stickers are there in all?",
        "How many apples did he pick in all?",
        "How many does Richard have?",
        "How many pens will I have in all?",
        "How many mangoes are on the mango tree now?",
        "How many cookies did she make altogether?",
        "How many fish does he have in all?",
        "How many pizzas did he buy?",
        "How many pencils does she have?",
        "How many pears did she pick in all?",
        "How many sheets of paper did she have at the beginning?",
        "How many marbles does Bob have?",
        "How many pencils did she buy?"
    };

    /**
     * Opening fragments of the subtraction problems, matched by index with the next three arrays
     * like the addition set; for example, index 0 reads "This morning, you had … sheets of colored
     * paper. You gave … sheets of colored paper to your friend." followed by its question.
     */
    String SubtractionGameQuestion1[] = {
            "This morning, you had", "In the fridge, there are", "Kevin had",
            "Your mother left", "In class, we have", "Your mother gave you", "May had",
            "The cafeteria had", "John had", "On Tuesday, ", "Your mother baked ",
            "In your class, there are ", "Alex scored ", "Ted's class has ",
            "In the Kennel, there are ", "Your mother left", "Anne has  ",
            "Today, Helen ran ", "Uncle Brown keeps", "In the hall, there are"};

    /**
     * Middle fragment after the first quantity, kept index-aligned with SubtractionGameQuestion1
     * and SubtractionGameQuestion3.
     */
    String SubtractionGameQuestion2[] = {
            "sheets of colored paper. You gave", "bottles.",
            "pencils, and he gave", "oranges in the kitchen. You ate",
            "chairs. If", "stickers for your birthday. You gave",
            "stickers, and she gave", "eggs this morning. After breakfast, the cafeteria now has.",
            "marbles. He has", "children came to the park. If",
            "cookies. You and your friend ate", "computers. If",
            "goals and James scored", "students. There are", "cats and", "apples in the kitchen. You ate",
            "flowers in her garden. Today, she cut", "miles and Anna ran", "cows and",
            "hats on hooks. There are"};

    /**
     * Closing fragment after the second quantity, ending the statement before the question.
     */
    String SubtractionGameQuestion3[] = {
            "sheets of colored paper to your friend.", "of them are empty.",
            "to his sister.", "oranges today.", "children each sit down on a chair.",
            "of them to your friends.", "to her sister.", "eggs.", "more marbles than Sally.",
            "less adults than children came to the park.", "cookies today.", "computers got spoiled.",
            "goals in the soccer game played today at school.", "girls.", "dogs.", "apples today.",
            "flowers.", "miles lesser than Helen.", "horses at his farm.", "hats to the right of the black hat."};

    /**
     * Question for each subtraction problem, at the same index as its fragments.
     */
    String SubtractionGameQuestion4[] = {"How many sheets do you have now?", "How many full bottles are there?",
            "How many does he have now?", "How many oranges are left?", "How many chairs remain?",
            "How many stickers do you have left?", "How many does she have now?",
            "How many eggs did the cafeteria use during breakfast this morning?",
            "How many marbles does Sally have?", "How many adults came to the park?",
            "How many cookies remain?", "How many computer remain in good condition?",
            "How many more goals did Alex scored?", "How many boys are there?",
            "How many more cats are there than dogs?", "How many apples are left?", "How many flowers remain?",
            "How many miles did Anna ran today?", "How many more cows than horse does he have?",
            "How many hats are to the left of the black hat?"};

 /**
  * Opening fragments of the multiplication problems; for example, index 0 reads "Jane bought …
  * boxes of oranges. Each Box contains … Oranges." followed by "How many Oranges did she buy?".
  */
 String MultiplicationGameQuestion1[] = {
         "Jane bought","Milkman had","Crafts teacher gives","There are",
         "Ella makes","There are","A DVD stack has","A baker makes",
         "A crate has","A box of cookies contains","In our class room, we have","Ava wants to give everyone",
         "In Ted’s homework group, there are","At Sofia’s birthday party, her mother gave","The length of the flowerbed is",
         "You want to buy", "The cafeteria has", "James is going home for the holidays, so he bought",
         "Ruby packed us lunch for our field trip. She packed","Mother made us lunch. She put"};

 /**
  * Middle fragment after the first quantity, index-aligned with the opening and closing arrays.
  */
 String MultiplicationGameQuestion2[] ={
         "boxes of oranges. Each Box contains", "boxes. Each box held",
         "colored sheets of paper to each child. There are",
         "boats and", "necklaces. She uses", "tress in each row. There are",
         "rows and can hold", "cakes. He decorates each of them with",
         "bunches of bananas. Each bunch has", "packets, Each packet contains",
         "vases, and each vase has", "stickers each. There are", "teams, and each team has",
         "candies to each child. If","meters. The width is",
         "packets of colored paper and each packet cost", "boxes filled with bottles of milk. If there are",
         "boxes of candy. Each box contains", "pizza slices on each bag, and there are",
         "apples on each dish, and there are"
 };

 /**
  * Closing fragment after the second quantity, before the question in MultiplicationGameQuestion4.
  */
 String MultiplicationGameQuestion3[] ={
         "Oranges.", "bottles of milk.", "people in crafts class today.",
         "people on each boat.", "green beads for making each necklace.", "rows.",
         "DVDs. Each row can fit an equal number of DVDs.",
         "stars.", "bananas.", "cookies", "flowers.",
         "people in the class.", "members.", "children came to the party.",
         "times the length.", "Dollars.", "bottles of milk per box.",
         "candies.", "students on the field trip.", "dishes on the table."
 };

 /**
  * Question for each multiplication problem, at the same index as its fragments.
  */
 String MultiplicationGameQuestion4[] ={
         "How many Oranges did she buy?", "How many bottles of milk did he have?",
         "How many colored sheets of paper will the crafts teacher need today?",
         "How many people are in the boats in all?", "How many green beads does she use?",
         "How many trees are there altogether?", "How many DVDs can fit on each row?",
         "How many stars does he make?", "How many bananas are there in the crate?",
         "How many cookies are there in the box?", "How many flowers are in our class room altogether?",
         "How many stickers does she need?", "How many people are in Ted’s homework group?",
         "How many candies did Sofia’s mother need?", "How wide is the flowerbed?",
         "How much money do you need to bring?", "How many bottles are there in all?",
         "How many candies did he buy?", "How many pizzas slices did she pack in all?",
         "How many apples did she serve altogether?"
 };

 /**
  * Paired with DivQuestions2 by index: at every index this entry is an exact multiple of
  * DivQuestions2's entry, for example 14 and 7 give 2 and 56 and 8 give 7, so dividing the two
  * never leaves a remainder.
  */
 String DivQuestions1[] = {
         "14","21", "8", "16", "18", "21",
         "24", "27", "28", "32", "35", "36", "40",
         "42", "45", "48", "49", "54", "56", "56"
 };

 /**
  * Divisors for DivQuestions1, all between 7 and 9.
  */
 String DivQuestions2[] = {
  "7","7", "8", "8", "9", "7", "8",
         "9", "7", "8", "7", "9", "8",
         "7", "9", "8", "7", "9", "8",
         "7"
 };

 /**
  * Paired with DivQuestions4 the same way; every entry divides evenly by its partner, for example
  * 4800 by 4 gives 1200 and 90 by 6 gives 15.
  */
 String DivQuestions3[] = {
         "90","110", "180", "240", "270", "1000", "4000", "4800", "280",
         "320", "350", "40", "400", "440", "80", "880", "200", "1200",
         "300", "90"
 };

 /**
  * Divisors for DivQuestions3, ranging from 2 to 8.
  */
 String DivQuestions4[] = {
         "3","5", "3", "8", "3", "5", "8", "4", "7", "8", "7",
         "8", "5", "2", "4", "8", "4", "4", "5", "6"
 };

 /**
  * Paired with DivQuestions6; each entry divides evenly by its partner, for example 99 by 9 gives
  * 11 and 52 by 4 gives 13.
  */
 String DivQuestions5[] = {
         "30","15", "40", "36", "18", "42", "42", "28", "63",
         "35", "56", "48", "54", "18", "21", "81", "99", "90",
         "72", "52"
 };

 /**
  * Divisors for DivQuestions5, ranging from 3 to 9.
  */
 String DivQuestions6[] = {
         "5","5", "5", "6", "6", "6", "7", "7", "7", "7", "7",
         "8", "9", "3", "7", "9", "9", "9", "6", "4"
 };

 /**
  * Paired with DivQuestions8 using two-digit divisors; each division is exact, for example 85 by
  * 17 gives 5 and 57 by 19 gives 3.
  */
 String DivQuestions7[] = {
         "10","28", "24", "48", "44", "52", "64", "36", "51", "66",
         "32", "34", "90", "85", "88", "57", "60", "95", "65", "75"
 };

 /**
  * Divisors for DivQuestions7, ranging from 10 to 19.
  */
 String DivQuestions8[] = {
         "10","14", "12", "12", "11", "13", "16", "12", "17", "11",
         "16", "17", "18", "17", "11", "19", "12", "19", "13", "15"
 };

 /**
  * Paired with DivQuestions10; each division is exact, for example 169 by 13 gives 13 and 270 by
  * 15 gives 18.
  */
 String DivQuestions9[] = {
         "121","132", "140", "180", "165", "169", "55", "132",
         "156", "180", "360", "144", "256", "143", "176", "204",
         "204", "225", "240", "270"
 };

 /**
  * Divisors for DivQuestions9, ranging from 10 to 18.
  */
 String DivQuestions10[] = {
         "11","12", "10", "18", "11", "13", "11", "12", "12", "15",
         "18", "12", "16", "11", "11", "12", "17", "15", "12", "15"
 };

 /**
  * Opening fragments of the division word problems; index 0 reads "Maya's school band has …
  * members. Her band marches in … rows." followed by the question about members in each row.
  */
 String DivisionGameQuestion1[] = {
  "Maya's school band has", "A restaurant is set up with", "Carla has",
         "Dad cut a large pizza into", "Darnell has", "If you share", "Gina has",
         "On Halloween night, Mrs. Bake had", "Jane has", "We have", "Mr. Williams is dividing up",
         "Alex has", "If", "Chris won", "Your group in crafts class has", "Mrs. Cook is dividing up",
         "Mark has", "Mother is trying to save", "Jenny has", "If"};

 /**
  * Middle fragment after the first quantity, index-aligned with DivisionGameQuestion1 and
  * DivisionGameQuestion3.
  */
 String DivisionGameQuestion2[] = {
  "members. Her band marches in", "chairs spilt equally around", "pink flowers and",
         "slices and gave an equal amount to each of his", "fuzzy stickers and",
         "oranges equally among", "chocolates to pack, she divided them into",
         "candies left.", "crayons. She put them into", "pencils for my group today. if",
         "peoples into", "pizza slices. If he wants to put", "pens have to be shared with",
         "marbles today. If he wants to give", "sheets of craft paper. If you want to give each person",
         "flowers into different vases. If she puts", "oranges. If he wants to put",
         "liters of oil in", "pages of homework. If she does", "candies are shared equally among"};

 /**
  * Closing fragment after the second quantity, ending the statement before the question.
  */
 String DivisionGameQuestion3[] = {
  "rows.", "tables", "baskets, she puts the same number of pink flowers in each basket.",
         "children", "empty pages left in his sticker book. if he puts the same number of stickers on each page.",
         "children.", "bags equally.", "children came to the door, and she shared the candies equally.",
         "bags.  She puts the same number of crayons in each bag.", "of us share equally.", "teams for our ball game.",
         "pizza slices on each plate.", "peoples equally.", "marbles to each of his friends.",
         "sheets.", "flowers into each vase.", "oranges on each plate.", "cans equally",
         "pages per day.", "people."};

 /**
  * Question for each division problem, at the same index as its three fragments.
  */
 String DivisionGameQuestion4[] = {
  "How many band members are there in each row?",
         "How many chairs are there around each table?", "How many pink flowers are in each basket?",
         "How many slices did each child get?", "How many stickers will he put on each page?",
         "How many oranges did each child get?", "How many chocolates will she put in each bag?",
         "How many candies did each child get?", "How many crayons are in each bag?",
         "How many pencils will each person get?", "How many people will each team get?",
         "How many plates does he need?", "How many pens will each person get?",
         "How many of his friends can get?", "How many people will get craft paper?",
         "How many vases will she need?", "How many plates does he need?",
         "How much oil will there be in one can?", "How many days will it take to finish her homework?",
  "How many candies will each person get?"};


}
